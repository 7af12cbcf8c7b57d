/*
 * Drives MainActivity under Robolectric by tapping list rows and the bookmark box and by choosing
 * the bookmarks menu item, then reads the texts, icons and visibilities shown. Every step that
 * commits a fragment transaction is followed by idling the main looper, so the new screen is in
 * place before the next lookup. The h1000dp qualifier gives a tall screen, so every row of these
 * short lists is laid out and has a view holder.
 */
package com.allania.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.fonts.MaterialIcons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Starts the app as a user does and goes through its screens (jobs J1 to J5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume; idling then lets the first
        // fragment commit run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of the list that the current screen shows. */
    private View row(int position) {
        // The current screen is content's first child: the RecyclerView itself for the list
        // fragments, or the entry layout, whose parts list is RvDataparts.
        View screen = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView list = screen instanceof RecyclerView ? (RecyclerView) screen : (RecyclerView) screen.findViewById(R.id.RvDataparts);
        // If the row is not laid out there is no view holder, and this call fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private Object icon(int position, int id) throws Exception {
        // IconDrawable keeps its icon in a private field, read by reflection so the tests can
        // compare icon constants.
        Field icon = IconDrawable.class.getDeclaredField("icon");
        icon.setAccessible(true);
        return icon.get(((ImageView) row(position).findViewById(id)).getDrawable());
    }

    private void tap(int position) {
        // The click reaches the fragment's item listener; idling commits the screen change that
        // the listener starts.
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckBox checkBox() {
        // Looked up from the activity, so it finds the box of whichever entry screen is showing.
        return (CheckBox) activity.findViewById(R.id.CbBookmark);
    }

    @Test
    public void categories() throws Exception {
        assertEquals("Soups", text(0, R.id.TvCategoryName));
        assertEquals("Desserts", text(1, R.id.TvCategoryName));
        // Top-level rows show fa_tasks.
        assertEquals(FontAwesomeIcons.fa_tasks, icon(0, R.id.IvCategoryImage));
    }

    @Test
    public void subcategories() throws Exception {
        tap(1);
        assertEquals("Cakes", text(0, R.id.TvCategoryName));
        assertEquals("Puddings", text(1, R.id.TvCategoryName));
        // Subcategory rows show fa_list_ul.
        assertEquals(FontAwesomeIcons.fa_list_ul, icon(0, R.id.IvCategoryImage));
    }

    @Test
    public void entry() {
        // Soups, then its first subcategory, opens Tomato soup.
        tap(0);
        tap(0);
        assertEquals("Tomato soup", ((TextView) activity.findViewById(R.id.TvTitle)).getText().toString());
        assertEquals("For four", text(0, R.id.TvSubHeader));
        // Part 0 has an image file name, so its image view is shown with a drawable.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.IvImage).getVisibility());
        assertTrue(((ImageView) row(0).findViewById(R.id.IvImage)).getDrawable() != null);
        // The HTML in the content is rendered, so only the plain text remains.
        assertEquals("Simmer for 20 minutes, then blend.", text(1, R.id.TvContent).trim());
        assertEquals(View.GONE, row(1).findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.IvImage).getVisibility());
        // A recycled row that binds a part without the image and subheader of the last one.
        RecyclerView parts = (RecyclerView) activity.findViewById(R.id.RvDataparts);
        View recycled = row(0);
        // Binding part 1 into the holder that showed part 0 checks that views are hidden again for
        // null fields when a row is reused.
        parts.getAdapter().bindViewHolder(parts.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, recycled.findViewById(R.id.IvImage).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.TvHeader).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.TvSubHeader).getVisibility());
    }

    @Test
    public void bookmark() {
        tap(0);
        tap(0);
        assertFalse(checkBox().isChecked());
        // Writes isbookmarked 1 at once; Back and a fresh tap re-query the row to show the value
        // was stored.
        checkBox().performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(0);
        assertTrue(checkBox().isChecked());
        // Clearing the box writes 0, which is read back the same way.
        checkBox().performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        tap(0);
        assertFalse(checkBox().isChecked());
    }

    @Test
    public void bookmarks() throws Exception {
        // Desserts, then Puddings, opens Rice pudding, which is bookmarked here.
        tap(1);
        tap(1);
        checkBox().performClick();
        // Opens BookmarksFragment through onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(R.id.bookmarks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rice pudding", text(0, R.id.TvData));
        assertEquals(MaterialIcons.md_bookmark, icon(0, R.id.IvBookmarkImage));
        // A tap opens the entry by its category id and shows the same row, still ticked.
        tap(0);
        assertEquals("Rice pudding", ((TextView) activity.findViewById(R.id.TvTitle)).getText().toString());
        assertTrue(checkBox().isChecked());
    }
}
