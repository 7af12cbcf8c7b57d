/*
 * Shows category rows as cards with a name and an icon chosen by the parent category ID.
 * onBindViewHolder turns the cursor's current row into a Category through CategoryDB.fromCursor
 * and picks the icon from that object. Taps on a card go with the adapter position to the listener
 * set by setOnItemClickListener, which must be set before the first tap because onClick does not
 * check for null.
 */
package com.allania.recipes.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.allania.recipes.Database.CategoryDB;
import com.allania.recipes.Models.Category;
import com.allania.recipes.R;
import com.allania.recipes.Utils.Utils;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain> {
    Utils.OnItemClickListener clickListener;
    Context c;
    /**
     * Used only for getActivity(), which is the context of each icon drawable, so the fragment
     * must be attached while rows bind.
     */
    private Fragment FragmentRef;

    public CategoriesListAdapter(Context c, Cursor CategoryCursor,Fragment f) {
        super(CategoryCursor);
        this.c = c;
        this.FragmentRef = f;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView CardView;
        ImageView CategoryIcon;
        TextView CategoryName;
        TextView Arrow;

        public ViewHolderMain(View itemView) {
            super(itemView);
            this.CardView = itemView.findViewById(R.id.card_view);
            this.CategoryIcon = itemView.findViewById(R.id.IvCategoryImage);
            this.CategoryName = itemView.findViewById(R.id.TvCategoryName);
            // Only the card view takes clicks, and the holder relays them to the adapter's
            // listener.
            CardView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The position is the item's current adapter index, or RecyclerView.NO_POSITION if the
            // item was just removed.
            clickListener.onItemClick(view, this.getAdapterPosition());
        }
    }

    @Override
    public CategoriesListAdapter.ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        return new ViewHolderMain(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {
        Category currentCategory = CategoryDB.fromCursor(cursor);
        holder.CategoryName.setText(currentCategory.getCategoryName());
        // A parent ID above 1 selects the list icon, and any value of 1 or less selects the tasks
        // icon: parent 7 shows fa_list_ul, while parent 1 or 0 shows fa_tasks.
        if (currentCategory.getParentCategoryID() > 1)
        {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        }
        else
        {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves all rows, so the view type is constant.
        return 1;
    }

    public void setOnItemClickListener(Utils.OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
