/*
 * Stores one row per direct download in SQLite and reads the rows back either grouped by state or
 * as a flat list. read fills the same columns into any WebSite subtype. insert writes a new row
 * back to the item's id, and the update and delete calls address rows by that id.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The direct downloads' records: table download_item, one row a downloaded file.
 */
public class DownloadDatabase extends SQLiteOpenHelper {
    /**
     * _id is AUTOINCREMENT, so ids that insert generates are not reused after a row is deleted.
     */
    public static final String CREATE = "CREATE TABLE download_item (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " name TEXT, url TEXT, icon_url TEXT, path TEXT, state INTEGER, size REAL, time_stamp INTEGER)";

    public DownloadDatabase(Context context) {
        // Database version 1 with an empty onUpgrade, so raising the version would change no
        // tables.
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The records by state; states 4 (finished), 5 (downloading) and 6 (paused) are always present. */
    public Map<Integer, List<DownloadGroupItem>> loadGroups() {
        Map<Integer, List<DownloadGroupItem>> groups = new HashMap<>();
        // Pre-seeding states 4, 5 and 6 lets callers get an empty list for them instead of null.
        groups.put(4, new ArrayList<>());
        groups.put(5, new ArrayList<>());
        groups.put(6, new ArrayList<>());
        // Rows come in _id order, which is the order of insertion for generated ids. The
        // try-with-resources block closes the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().query("download_item", null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                DownloadGroupItem item = read(cursor, new DownloadGroupItem());
                // A row in any other state gets a group created on demand. For example, a state-0
                // row makes key 0 appear.
                List<DownloadGroupItem> group = groups.get(item.getState());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(item.getState(), group);
                }
                group.add(item);
            }
        }
        return groups;
    }

    public List<WebSite> loadItems() {
        List<WebSite> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("download_item", null, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                items.add(read(cursor, new WebSite()));
            }
        }
        return items;
    }

    /**
     * Generic so that callers get back the subtype they passed in, such as DownloadGroupItem.
     * getColumnIndexOrThrow fails if the table lacks one of these columns.
     */
    public <T extends WebSite> T read(Cursor cursor, T item) {
        item.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        item.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        item.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
        item.setIconUrl(cursor.getString(cursor.getColumnIndexOrThrow("icon_url")));
        item.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
        item.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
        item.setSize(cursor.getDouble(cursor.getColumnIndexOrThrow("size")));
        item.setTimeStamp(cursor.getLong(cursor.getColumnIndexOrThrow("time_stamp")));
        return item;
    }

    public void insert(WebSite item) {
        ContentValues values = new ContentValues();
        // A positive id is kept as the row key. An id of 0 or less is omitted, so SQLite assigns
        // the next one.
        if (item.getId() > 0) {
            values.put("_id", item.getId());
        }
        values.put("name", item.getName());
        values.put("url", item.getUrl());
        values.put("icon_url", item.getIconUrl());
        values.put("path", item.getPath());
        values.put("state", item.getState());
        values.put("size", item.getSize());
        values.put("time_stamp", item.getTimeStamp());
        // The row id that SQLite returns is written back to the item, so later updateState and
        // deleteById calls can find the row. insertOrThrow throws on failure, including a
        // duplicate _id.
        item.setId(getWritableDatabase().insertOrThrow("download_item", null, values));
    }

    public void updateSize(long id, double size) {
        ContentValues values = new ContentValues();
        values.put("size", size);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update("download_item", values, "_id=?", new String[]{String.valueOf(id)});
    }

    /**
     * State and size are written in one update, so a row never shows the new state with the old
     * size.
     */
    public void updateState(long id, int state, double size) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        values.put("size", size);
        getWritableDatabase().update("download_item", values, "_id=?", new String[]{String.valueOf(id)});
    }

    public void deleteById(long id) {
        getWritableDatabase().delete("download_item", "_id=?", new String[]{String.valueOf(id)});
    }

    /** Drops every record, as after a load that failed. */
    public void reset() {
        SQLiteDatabase db = getWritableDatabase();
        // The table is dropped and then recreated, so the schema stays the one in CREATE.
        db.execSQL("DROP TABLE IF EXISTS download_item");
        db.execSQL(CREATE);
    }
}
