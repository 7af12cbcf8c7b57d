/*
 * Maps the categories table through column name constants and fromCursor, which builds a Category
 * from whatever row the cursor is on without moving it.
 */
package com.allania.recipes.Database;

import android.database.Cursor;

import com.allania.recipes.Models.Category;

public class CategoryDB {
    public static final String KEY_ROWID = "_id";
    public static final String KEY_CATEGORY_NAME = "categoryname";
    public static final String KEY_PARENTCATEGORY = "parentcategoryid";
    public static final String KEY_CATEGORYTYPEID = "categorytypeid";
    public static final String DATABASE_TABLE = "categories";

    /**
     * All four columns must be in the cursor's projection, because a missing one gives
     * getColumnIndex -1 and reading that index fails.
     */
    public static Category fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_ROWID));
        String categoryName = cursor.getString(cursor.getColumnIndex(CategoryDB.KEY_CATEGORY_NAME));
        long parentCategoryID = cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_PARENTCATEGORY));
        long categoryTypeID = cursor.getLong(cursor.getColumnIndex(CategoryDB.KEY_CATEGORYTYPEID));
        return new Category(id, categoryName, parentCategoryID, categoryTypeID);
    }
}
