/*
 * Immutable holder of one categories row, built by CategoryDB.fromCursor. The category lists show
 * its name, and a tap uses its id to open the next screen.
 */
package com.allania.recipes.Models;

/**
 * One row of the categories table. A top-level category has parent id 0.
 */
public class Category {
    private final long id;
    private final String categoryName;
    private final long parentCategoryID;
    private final long categoryTypeID;

    public Category(long id, String categoryName, long parentCategoryID, long categoryTypeID) {
        this.id = id;
        this.categoryName = categoryName;
        this.parentCategoryID = parentCategoryID;
        this.categoryTypeID = categoryTypeID;
    }

    public long getID() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getParentCategoryID() {
        return parentCategoryID;
    }
}
