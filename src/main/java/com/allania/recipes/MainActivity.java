/*
 * Hosts every screen as a fragment in android.R.id.content. The first CategoriesFragment is added
 * without a back stack entry. show and the bookmarks menu item replace the current screen and push
 * onto the back stack, so Back returns to the previous screen, whose list is queried again.
 */
package com.allania.recipes;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.allania.recipes.Fragments.BookmarksFragment;
import com.allania.recipes.Fragments.CategoriesFragment;

/**
 * Holds the screens: the top-level categories at start, the others on the back stack.
 */
public class MainActivity extends Activity {
    /**
     * Key of the long id that each fragment reads from its arguments.
     */
    public static final String ARG_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragments itself; adding another here
        // would stack a second list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new CategoriesFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bookmarks) {
            // BookmarksFragment never reads ARG_ID, so the id given here is not used.
            show(new BookmarksFragment(), 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a screen for the given id on top of the current one.
     */
    public void show(Fragment fragment, long id) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_ID, id);
        fragment.setArguments(arguments);
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
