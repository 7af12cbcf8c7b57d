/*
 * Runs DataProvider through the Robolectric application's ContentResolver, against the database
 * built from the content file. The tests check row counts per URI and that update works only on
 * data/<id> without a selection. They also check which URIs throw, that insert and delete change
 * nothing, and what the CategoryDB, DataDB and DataPartDB mappers read.
 */
package com.allania.recipes.ContentProviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.allania.recipes.Database.CategoryDB;
import com.allania.recipes.Database.DataDB;
import com.allania.recipes.Database.DataPartDB;
import com.allania.recipes.Models.Category;
import com.allania.recipes.Models.Data;
import com.allania.recipes.Models.DataPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * DataProvider as the manifest registers it, on the shipped content (job J6), and the row
 * mappers on its cursors (job J7).
 */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * data/1, the only URI form that update accepts.
     */
    private final Uri data1 = Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "1");

    private Cursor query(Uri uri, String selection, String... args) {
        // With no arguments it passes null, as a caller would with no placeholders.
        return resolver.query(uri, null, selection, args.length == 0 ? null : args, null);
    }

    private ContentValues bookmarked(int value) {
        ContentValues values = new ContentValues();
        values.put(DataDB.KEY_ISBOOKMARKED, value);
        return values;
    }

    @Test
    public void queriesEachPath() {
        // Parent 0 picks the two top-level categories, Soups and Desserts.
        assertEquals(2, query(DataProvider.CONTENT_URI_CATEGORY, "parentcategoryid=?", "0").getCount());
        // The id of categories/<id> does not filter: the selection alone decides.
        assertEquals(6, query(Uri.withAppendedPath(DataProvider.CONTENT_URI_CATEGORY, "2"), null).getCount());
        // Category 1 has two children.
        assertEquals(2, query(DataProvider.CONTENT_URI_SUBCATEGORY, "parentcategoryid=?", "1").getCount());
        // With no selection, every data row is returned.
        assertEquals(4, query(DataProvider.CONTENT_URI_DATA, null).getCount());
        assertEquals(2, query(DataProvider.CONTENT_URI_DATAPART, "dataid=?", "1").getCount());
    }

    @Test
    public void updateOfOneDataRow() {
        // Update reports one changed row, and re-reading the row shows it bookmarked.
        assertEquals(1, resolver.update(data1, bookmarked(1), null, null));
        assertTrue(DataDB.oneFromCursor(query(DataProvider.CONTENT_URI_DATA, "_id=?", "1")).isBookmarked());
        // With a selection nothing is updated.
        assertEquals(0, resolver.update(data1, bookmarked(0), "_id=?", new String[]{"1"}));
        // The value is still 1, so the refused update wrote nothing.
        assertTrue(DataDB.oneFromCursor(query(DataProvider.CONTENT_URI_DATA, "_id=?", "1")).isBookmarked());
    }

    @Test
    public void unknownUrisThrow() {
        Uri unknown = Uri.parse("content://com.allania.recipes.ContentProviders.DataProvider/unknown");
        assertThrows(IllegalArgumentException.class, () -> query(unknown, null));
        // data/<id> is accepted only by update, and plain data only by query.
        assertThrows(IllegalArgumentException.class, () -> query(data1, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(DataProvider.CONTENT_URI_DATA, bookmarked(1), null, null));
    }

    @Test
    public void insertAndDeleteChangeNothing() {
        // Neither call writes: insert yields no URI, delete counts 0, and the row count stays at
        // 4.
        assertNull(resolver.insert(DataProvider.CONTENT_URI_DATA, bookmarked(1)));
        assertEquals(0, resolver.delete(DataProvider.CONTENT_URI_DATA, null, null));
        assertEquals(4, query(DataProvider.CONTENT_URI_DATA, null).getCount());
    }

    @Test
    public void rowMappers() {
        Cursor categories = query(DataProvider.CONTENT_URI_SUBCATEGORY, "parentcategoryid=?", "2");
        // The last child of Desserts (id 2) is Puddings, id 6.
        categories.moveToLast();
        Category category = CategoryDB.fromCursor(categories);
        assertEquals("Puddings", category.getCategoryName());
        assertEquals(6, category.getID());
        assertEquals(2, category.getParentCategoryID());

        // Data row 3 gets 1 and row 4 gets 2, to show how the mapper reads the flag.
        resolver.update(Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "3"), bookmarked(1), null, null);
        resolver.update(Uri.withAppendedPath(DataProvider.CONTENT_URI_DATA, "4"), bookmarked(2), null, null);
        Cursor data = query(DataProvider.CONTENT_URI_DATA, null);
        // The positional fromCursor moves the cursor to position 2 and leaves it there, as the
        // position check below shows.
        Data apple = DataDB.fromCursor(data, 2);
        assertEquals("Apple cake", apple.getTitle());
        assertEquals(5, apple.getCategoryID());
        assertTrue(apple.isBookmarked());
        assertEquals(2, data.getPosition());
        data.moveToNext();
        // Only 1 reads as bookmarked.
        assertFalse(DataDB.fromCursor(data).isBookmarked());
        // oneFromCursor does not read from the current position: the cursor is on the fourth row,
        // yet it returns Tomato soup.
        assertEquals("Tomato soup", DataDB.oneFromCursor(data).getTitle());

        // ListFromCursor maps every row; \N values in the content come back as null fields.
        List<DataPart> parts = DataPartDB.ListFromCursor(query(DataProvider.CONTENT_URI_DATAPART, "dataid=?", "1"));
        assertEquals(2, parts.size());
        assertEquals("recipe_placeholder", parts.get(0).getImageFile());
        assertEquals("For four", parts.get(0).getSubHeader());
        assertNull(parts.get(1).getHeader());
        assertNull(parts.get(1).getImageFile());
        // A dataid with no parts gives an empty list, not null.
        assertTrue(DataPartDB.ListFromCursor(query(DataProvider.CONTENT_URI_DATAPART, "dataid=?", "9")).isEmpty());
        Cursor part = query(DataProvider.CONTENT_URI_DATAPART, "_id=?", "2");
        // The single-row fromCursor reads the current row, so the cursor must be positioned first.
        part.moveToFirst();
        // The stored content keeps its HTML markup; the entry screen shows it without the tags.
        assertEquals("Simmer for <b>20 minutes</b>, then blend.", DataPartDB.fromCursor(part).getContent());
    }
}
