/*
 * Serves the app's SQLite data through content URIs and maps each path to a table opened by
 * DatabaseHelper. query picks the table from the matched URI, passes projection, selection and
 * sort order through unchanged, and registers the cursor for change notification. update writes
 * only to a single data row addressed by data/<id> and then notifies that URI. insert, delete and
 * getType do nothing and return null or 0.
 */
package com.allania.recipes.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.allania.recipes.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    private static final String AUTHORITY = "com.allania.recipes.ContentProviders.DataProvider";
    /**
     * Each path string also names the table queried for it, matching the DATABASE_TABLE values in
     * CategoryDB, DataDB and DataPartDB, except subcategories, which reads the categories table.
     */
    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATAPART);
    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAID = 4;
    private static final int DATAPART = 5;
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        // A path of the form categories/<n> maps to the same code as the plain path, so the number
        // is not used as a filter, and the caller's selection alone picks the rows.
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        // Only update handles DATAID, and query has no case for it, so query throws
        // IllegalArgumentException for data/<id>.
        sURIMatcher.addURI(AUTHORITY, PATH_DATA + "/#", DATAID);
    }

    private DatabaseHelper database;

    @Override
    public boolean onCreate() {
        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Using SQLiteQueryBuilder
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Set the table
        queryBuilder.setTables(PATH_CATEGORY);

        switch (sURIMatcher.match(uri)) {
            case CATEGORIES:
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case SUBCATEGORIES:
                // Subcategories come from the categories table, and the caller's selection decides
                // which of its rows are returned.
                queryBuilder.setTables(PATH_CATEGORY);
                break;
            case DATA:
                queryBuilder.setTables(PATH_DATA);
                break;
            case DATAPART:
                queryBuilder.setTables(PATH_DATAPART);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // Ties the cursor to the requested URI, so a notifyChange on that URI, like the one update
        // issues, marks the cursor's contents as changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();

        int rowsUpdated = 0;

        String id;

        switch (uriType) {
            case DATAID:
                // For data/42 the id is "42", which is bound as the argument of _id=? rather than
                // placed into the SQL text.
                id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // A non-empty selection skips the write and leaves rowsUpdated at 0, but the URI
                // is still notified below.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update(PATH_DATA,
                            values,
                            "_id=?",
                            new String[]{id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return rowsUpdated;
    }

}
