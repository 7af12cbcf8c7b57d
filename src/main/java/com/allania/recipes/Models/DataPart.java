/*
 * Immutable copy of one dataparts row, made by DataPartDB, holding the texts and image name that
 * one row of the entry's part list shows. A null field, from \N in the content file, hides the
 * matching view in that row.
 */
package com.allania.recipes.Models;

/**
 * One row of the dataparts table. The four text fields may be null.
 */
public class DataPart {
    private final long id;
    /**
     * Id of the data row this part belongs to; DataFragment queries parts by it.
     */
    private final long dataID;
    private final String header;
    private final String subHeader;
    private final String imageFile;
    private final String content;

    public DataPart(long id, long dataID, String header, String subHeader, String imageFile, String content) {
        this.id = id;
        this.dataID = dataID;
        this.header = header;
        this.subHeader = subHeader;
        this.imageFile = imageFile;
        this.content = content;
    }

    public String getHeader() {
        return header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public String getImageFile() {
        return imageFile;
    }

    public String getContent() {
        return content;
    }
}
