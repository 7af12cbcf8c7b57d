/*
 * Shows bookmarked Data rows as cards with a title and a bookmark icon, and passes taps on a card
 * to the listener given through setOnItemClickListener along with the holder's adapter position.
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
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.allania.recipes.Database.DataDB;
import com.allania.recipes.Models.Data;
import com.allania.recipes.R;
import com.allania.recipes.Utils.Utils;

/**
 * Lists bookmarked Data rows. Each row is bound from the cursor's current position through
 * DataDB.fromCursor.
 */
public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain> {
    /**
     * Stays null until setOnItemClickListener runs, and onClick calls it without a check, so it
     * must be set before any card can be tapped.
     */
    Utils.OnItemClickListener clickListener;
    Context c;
    /**
     * Its activity is the context for every icon drawable, so the fragment must be attached while
     * rows bind.
     */
    private Fragment FragmentRef;

    public BookmarksListAdapter(Context c, Cursor BookmarkCursor, Fragment f) {
        super(BookmarkCursor);
        this.c = c;
        this.FragmentRef = f;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView CardView;
        ImageView BookMarkIcon;
        TextView Data;

        public ViewHolderMain(View itemView) {
            super(itemView);
            this.CardView = itemView.findViewById(R.id.card_view);
            this.BookMarkIcon = itemView.findViewById(R.id.IvBookmarkImage);
            this.Data = itemView.findViewById(R.id.TvData);
            // Only the card view takes clicks, and the holder itself relays them to the adapter's
            // listener.
            CardView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition reports the item's current index in the adapter, or
            // RecyclerView.NO_POSITION if the item has just been removed.
            clickListener.onItemClick(view, this.getAdapterPosition());
        }
    }

    @Override
    public BookmarksListAdapter.ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list_item, parent, false);
        return new ViewHolderMain(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {
        Data currentData = DataDB.fromCursor(cursor);
        holder.Data.setText(currentData.getTitle());
        // A new icon drawable is built on every bind rather than cached in the holder.
        holder.BookMarkIcon.setImageDrawable(new IconDrawable(this.FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so the view type is a constant and onCreateViewHolder ignores
        // it.
        return 1;
    }

    public void setOnItemClickListener(Utils.OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
