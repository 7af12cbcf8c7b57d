/*
 * Maps the data table to Data objects. All three readers build the same Data from four columns and
 * differ only in where the cursor is placed: fromCursor(Cursor) reads the current row,
 * oneFromCursor moves to the first row, and fromCursor(Cursor, int) moves to the given position.
 */
package com.allania.recipes.Database;

import android.database.Cursor;

import com.allania.recipes.Models.Data;

public class DataDB {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORYID = "categoryid";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ISBOOKMARKED = "isbookmarked";
    public static final String DATABASE_TABLE = "data";

    public static Data fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_ROWID));
        long categoryID = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(DataDB.KEY_TITLE));
        // Only a stored 1 counts as bookmarked, and 0 or any other number gives false.
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(DataDB.KEY_ISBOOKMARKED)) == 1;
        return new Data(id, categoryID, title, isBookmarked);
    }

    public static Data oneFromCursor(Cursor cursor) {
        // The cursor must hold at least one row, because the result of moveToFirst is ignored and
        // on an empty cursor the reads below fail.
        cursor.moveToFirst();
        long id = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_ROWID));
        long categoryID = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(DataDB.KEY_TITLE));
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(DataDB.KEY_ISBOOKMARKED)) == 1;
        return new Data(id, categoryID, title, isBookmarked);
    }

    public static Data fromCursor(Cursor cursor, int position) {
        // The position must lie between 0 and getCount() - 1, because the boolean returned by
        // moveToPosition is not checked.
        cursor.moveToPosition(position);
        long id = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_ROWID));
        long categoryID = cursor.getLong(cursor.getColumnIndex(DataDB.KEY_CATEGORYID));
        String title = cursor.getString(cursor.getColumnIndex(DataDB.KEY_TITLE));
        boolean isBookmarked = cursor.getInt(cursor.getColumnIndex(DataDB.KEY_ISBOOKMARKED)) == 1;
        return new Data(id, categoryID, title, isBookmarked);
    }
}
