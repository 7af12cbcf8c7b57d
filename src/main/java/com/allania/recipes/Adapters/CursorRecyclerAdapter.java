/*
 * Adapts a cursor to a RecyclerView. The item count is the cursor's row count, and each bind first
 * moves the one shared cursor to the row's position, then hands that positioned cursor to the
 * subclass's two-argument onBindViewHolder.
 */
package com.allania.recipes.Adapters;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter with one row per cursor row. Before each bind the cursor is moved to the
 * row's position.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        cursor.moveToPosition(position);
        onBindViewHolder(holder, cursor);
    }

    /**
     * Subclasses read only the current row. Every bind moves the same cursor, so its position
     * holds only for the length of this call.
     */
    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }
}
