/*
 * Builds the app's SQLite database the first time it is opened. onCreate makes the three tables
 * and loads every row from the raw content resource, one INSERT per line. The version is 1 and
 * onUpgrade does nothing, so the content is read only when the database file is created.
 */
package com.allania.recipes.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.allania.recipes.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/**
 * Creates the categories, data and dataparts tables and fills them from res/raw/content.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recipes.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Kept so that onCreate, which runs later on the first database open, can open the raw
     * resource.
     */
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, categoryname TEXT, parentcategoryid INTEGER, categorytypeid INTEGER)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, categoryid INTEGER, title TEXT, isbookmarked INTEGER)");
        db.execSQL("CREATE TABLE dataparts (_id INTEGER PRIMARY KEY, dataid INTEGER, header TEXT, subheader TEXT, imagefile TEXT, content TEXT)");
        // Each line of the content file is a table name, then the row's values in column order,
        // separated by tabs; \N stands for NULL.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.content), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of -1 keeps trailing empty fields, so a line keeps one value per
                // column. For example, "a\tb\t" splits to a, b and an empty string; without the
                // limit the empty string would be dropped and the INSERT would get too few values.
                String[] fields = line.split("\t", -1);
                // Drops the table name, so the values line up with the table's columns.
                Object[] values = Arrays.copyOfRange(fields, 1, fields.length);
                for (int i = 0; i < values.length; i++) {
                    if ("\\N".equals(values[i])) values[i] = null;
                }
                // One placeholder per value; five values give "?,?,?,?,?".
                String marks = TextUtils.join(",", Collections.nCopies(values.length, "?"));
                // The values are bound to the placeholders, so their text is never read as SQL.
                db.execSQL("INSERT INTO " + fields[0] + " VALUES (" + marks + ")", values);
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so the read failure is rethrown unchecked and
            // creation fails.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
