/*
 * Builds the entry screen for the category id in its arguments. It reads the one data row of that
 * category, shows its title and bookmark, and lists the dataparts whose dataid is that row's id.
 * Ticking the box writes isbookmarked 1 or 0 to data/<id> through the content resolver at once.
 */
package com.allania.recipes.Fragments;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.allania.recipes.Adapters.DatapartListAdapter;
import com.allania.recipes.ContentProviders.DataProvider;
import com.allania.recipes.Database.DataDB;
import com.allania.recipes.Database.DataPartDB;
import com.allania.recipes.MainActivity;
import com.allania.recipes.Models.Data;
import com.allania.recipes.R;

/**
 * Shows the entry of the subcategory whose id it is given: its title, its bookmark and its parts.
 */
public class DataFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data, container, false);
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor dataCursor = resolver.query(DataProvider.CONTENT_URI_DATA, null, DataDB.KEY_CATEGORYID + "=?",
                new String[]{String.valueOf(getArguments().getLong(MainActivity.ARG_ID))}, null);
        // The row is copied into a Data before its cursor is closed, so the listener below can
        // still use the values afterwards.
        Data data = DataDB.oneFromCursor(dataCursor);
        dataCursor.close();
        ((TextView) view.findViewById(R.id.TvTitle)).setText(data.getTitle());
        CheckBox bookmark = view.findViewById(R.id.CbBookmark);
        // The stored state is set before the listener is attached, so restoring it writes nothing.
        bookmark.setChecked(data.isBookmarked());
        bookmark.setOnCheckedChangeListener((button, checked) -> {
            ContentValues values = new ContentValues();
            values.put(DataDB.KEY_ISBOOKMARKED, checked ? 1 : 0);
            // The provider updates by the id in the URI and takes no selection; passing one would
            // update nothing.
            resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATA, data.getID()), values, null, null);
        });
        // This cursor stays open, because the adapter reads it on every bind.
        Cursor parts = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, DataPartDB.KEY_DATAID + "=?",
                new String[]{String.valueOf(data.getID())}, null);
        ((RecyclerView) view.findViewById(R.id.RvDataparts)).setAdapter(new DatapartListAdapter(getActivity(), parts));
        return view;
    }
}
