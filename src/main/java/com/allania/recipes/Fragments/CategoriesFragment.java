/*
 * Shows one level of the category tree: with no arguments or id 0 the top-level categories,
 * otherwise the children of the given category. A tap on a top-level row opens another
 * CategoriesFragment for its children; a tap on a deeper row opens a DataFragment for it.
 */
package com.allania.recipes.Fragments;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allania.recipes.Adapters.CategoriesListAdapter;
import com.allania.recipes.ContentProviders.DataProvider;
import com.allania.recipes.Database.CategoryDB;
import com.allania.recipes.MainActivity;
import com.allania.recipes.R;

/**
 * Lists the top-level categories, or with a category's id its subcategories. Tapping a category
 * lists its subcategories, and tapping a subcategory opens its entry.
 */
public class CategoriesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MainActivity adds the first screen without arguments, so null is taken as the top level.
        long parentID = getArguments() == null ? 0 : getArguments().getLong(MainActivity.ARG_ID);
        // Both URIs get the same parent filter; for example, parent 2 yields its two children,
        // Cakes and Puddings.
        Cursor cursor = getActivity().getContentResolver().query(
                parentID == 0 ? DataProvider.CONTENT_URI_CATEGORY : DataProvider.CONTENT_URI_SUBCATEGORY, null,
                CategoryDB.KEY_PARENTCATEGORY + "=?", new String[]{String.valueOf(parentID)}, null);
        CategoriesListAdapter adapter = new CategoriesListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((view, position) -> {
            // The cursor is moved before mapping because fromCursor reads the current row, and
            // binds also move this shared cursor.
            adapter.getCursor().moveToPosition(position);
            long categoryID = CategoryDB.fromCursor(adapter.getCursor()).getID();
            ((MainActivity) getActivity()).show(parentID == 0 ? new CategoriesFragment() : new DataFragment(), categoryID);
        });
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setAdapter(adapter);
        return list;
    }
}
