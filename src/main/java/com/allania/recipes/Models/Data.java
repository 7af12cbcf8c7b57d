/*
 * Immutable copy of one data row, made by DataDB. Screens use its id to update the bookmark and
 * list the parts, and its categoryID to open the entry from the bookmarks.
 */
package com.allania.recipes.Models;

/**
 * One row of the data table: the entry of a subcategory.
 */
public class Data {
    private final long id;
    private final long categoryID;
    private final String title;
    /**
     * True only when the column held 1; a stored 2 reads as false.
     */
    private final boolean isBookmarked;

    public Data(long id, long categoryID, String title, boolean isBookmarked) {
        this.id = id;
        this.categoryID = categoryID;
        this.title = title;
        this.isBookmarked = isBookmarked;
    }

    public long getID() {
        return id;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }
}
