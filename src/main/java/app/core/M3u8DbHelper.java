package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The m3u8 database: m3u8_item (one row a playlist download) and m3u8_download (one row a
 * segment, video_id = hash of its URL, m3u8_id = hash of the playlist's info URL).
 */
public class M3u8DbHelper extends SQLiteOpenHelper {

    public M3u8DbHelper(Context context) {
        // onCreate runs only when no m3u8.db file exists yet, so a schema change here needs a
        // higher version than 1 to reach installed databases.
        super(context, "m3u8.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE m3u8_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, save_path TEXT,"
                + " state INTEGER, size INTEGER, web_url TEXT, time_stamp INTEGER, info_url TEXT, icon_url TEXT)");
        // video_id and m3u8_id are the hashes that tie segment rows to their playlist row.
        db.execSQL("CREATE TABLE m3u8_download (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_id INTEGER, name TEXT,"
                + " save_path TEXT, state INTEGER, size INTEGER, durl TEXT, m3u8_id INTEGER, time_stamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
