/*
 * Maps the dataparts table to DataPart objects, one row at a time through fromCursor or all
 * remaining rows through ListFromCursor. Both read the four text columns with an isNull check, so
 * SQL NULL stays Java null, and DatapartListAdapter relies on that to hide empty views.
 */
package com.allania.recipes.Database;

import android.database.Cursor;

import com.allania.recipes.Models.DataPart;

import java.util.ArrayList;
import java.util.List;

public class DataPartDB {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_DATAID = "dataid";
    public static final String KEY_HEADER = "header";
    public static final String KEY_SUBHEADER = "subheader";
    public static final String KEY_IMAGEFILE = "imagefile";
    public static final String KEY_CONTENT="content";
    public static final String DATABASE_TABLE = "dataparts";

    /**
     * Reads the row the cursor is already on and does not move it.
     */
    public static DataPart fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(DataPartDB.KEY_ROWID));
        long dataID = cursor.getLong(cursor.getColumnIndex(DataPartDB.KEY_DATAID));
        // Checking isNull first keeps a NULL header as null, and the same test is repeated for
        // subheader, imagefile and content.
        String header = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_HEADER)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_HEADER)));
        String subheader = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_SUBHEADER)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_SUBHEADER)));
        String imageFile = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_IMAGEFILE)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_IMAGEFILE)));
        String content = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_CONTENT)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_CONTENT)));
        return new DataPart(id, dataID, header, subheader, imageFile, content);
    }

    public static List<DataPart> ListFromCursor(Cursor cursor) {
        List<DataPart> ListOfDataParts = new ArrayList<>();
        // moveToNext advances from wherever the cursor stands. A fresh cursor, positioned before
        // the first row, yields every row. A cursor already on row 3 yields only rows 4 onward,
        // and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex(DataPartDB.KEY_ROWID));
            long dataid = cursor.getLong(cursor.getColumnIndex(DataPartDB.KEY_DATAID));
            String header = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_HEADER)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_HEADER)));
            String subheader = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_SUBHEADER)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_SUBHEADER)));
            String imageFile = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_IMAGEFILE)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_IMAGEFILE)));
            String content = (cursor.isNull(cursor.getColumnIndex(DataPartDB.KEY_CONTENT)) ? null : cursor.getString(cursor.getColumnIndex(DataPartDB.KEY_CONTENT)));
            ListOfDataParts.add(new DataPart(id, dataid, header, subheader, imageFile, content));
        }
        // The cursor is left past its last row and is not closed, so the caller keeps ownership of
        // it.
        return ListOfDataParts;
    }
}
