/*
 * Renders DataPart rows, each of which may carry an image name, header, subheader and HTML
 * content, and any of these may be null. onBindViewHolder reads the cursor's current row through
 * DataPartDB.fromCursor, which keeps SQL NULL as Java null. It hides all four views and then shows
 * only those whose field is present, so one layout serves parts of any shape.
 */
package com.allania.recipes.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allania.recipes.Database.DataPartDB;
import com.allania.recipes.Models.DataPart;
import com.allania.recipes.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain> {
    /**
     * Supplies the resources, the package name and the drawables for the image lookup in
     * onBindViewHolder.
     */
    Context c;

    public DatapartListAdapter(Context c, Cursor DatapartCursor) {
        super(DatapartCursor);
        this.c = c;
    }

    /**
     * Parts take no clicks, and the holder only caches the four views.
     */
    public class ViewHolderMain extends RecyclerView.ViewHolder {
        ImageView DatapartImage;
        TextView Header, SubHeader, Content;

        public ViewHolderMain(View view) {
            super(view);
            this.DatapartImage = view.findViewById(R.id.IvImage);
            this.Header = view.findViewById(R.id.TvHeader);
            this.SubHeader = view.findViewById(R.id.TvSubHeader);
            this.Content = view.findViewById(R.id.TvContent);
        }

    }

    @Override
    public DatapartListAdapter.ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.datapart_list_item, parent, false);
        return new ViewHolderMain(view);
    }

    @Override
    public void onBindViewHolder(DatapartListAdapter.ViewHolderMain holder, Cursor cursor) {
        DataPart currentDatapart = DataPartDB.fromCursor(cursor);

        // A recycled holder may still show the previous part, so every view starts hidden and
        // only a non-null field shows its view again.
        holder.DatapartImage.setVisibility(View.GONE);
        holder.Header.setVisibility(View.GONE);
        holder.SubHeader.setVisibility(View.GONE);
        holder.Content.setVisibility(View.GONE);
        if (currentDatapart.getImageFile() != null) {
            // The image file is looked up by name as a drawable in this package. getIdentifier
            // returns 0 when no drawable has that name, and the image view then stays hidden.
            int id = c.getResources().getIdentifier(currentDatapart.getImageFile(), "drawable", c.getPackageName());
            if (id != 0) {
                holder.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c, id));
                holder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }

        // Example: a part with a header and content but a null image and subheader ends up with
        // only the header and content views visible.
        if (currentDatapart.getHeader() != null) {
            holder.Header.setText(currentDatapart.getHeader());
            holder.Header.setVisibility(View.VISIBLE);
        }

        if (currentDatapart.getSubHeader() != null) {
            holder.SubHeader.setText(currentDatapart.getSubHeader());
            holder.SubHeader.setVisibility(View.VISIBLE);
        }

        if (currentDatapart.getContent() != null) {
            // Content is parsed as HTML, so markup such as bold or line-break tags is rendered
            // rather than shown as literal text.
            holder.Content.setText(Html.fromHtml(currentDatapart.getContent()));
            holder.Content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every part, so the view type is constant.
        return 1;
    }

}
