/*
 * Shows the data rows whose isbookmarked column is 1 in a RecyclerView. A tap passes that row's
 * category id to MainActivity.show with a new DataFragment, which looks the entry up by that
 * category id.
 */
package com.allania.recipes.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allania.recipes.Adapters.BookmarksListAdapter;
import com.allania.recipes.ContentProviders.DataProvider;
import com.allania.recipes.Database.DataDB;
import com.allania.recipes.MainActivity;
import com.allania.recipes.R;

/**
 * Lists the bookmarked entries; tapping one opens it.
 */
public class BookmarksFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The query runs each time the view is created, so coming back here with Back shows
        // bookmarks changed on the entry screen.
        Cursor cursor = getActivity().getContentResolver().query(DataProvider.CONTENT_URI_DATA, null,
                DataDB.KEY_ISBOOKMARKED + "=?", new String[]{"1"}, null);
        BookmarksListAdapter adapter = new BookmarksListAdapter(getActivity(), cursor, this);
        // fromCursor with a position reads that row. The category id, not the data id, is passed
        // because DataFragment selects by categoryid.
        adapter.setOnItemClickListener((view, position) -> ((MainActivity) getActivity()).show(
                new DataFragment(), DataDB.fromCursor(adapter.getCursor(), position).getCategoryID()));
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
