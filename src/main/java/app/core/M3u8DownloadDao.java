/*
 * Stores m3u8 download records in the m3u8_download table of a SQLite database that the
 * constructor opens once, writable. insertDownload writes a PlaylistItem as a row, and
 * queryByM3u8Id reads back every row for one m3u8 id as PlaylistItems. The update and delete
 * methods match rows by video_id. All methods share the one database handle, and only
 * insertDownload is synchronized.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class M3u8DownloadDao {
    public final BaseApplication appContext;
    public M3u8DbHelper helper;
    public SQLiteDatabase database;

    public M3u8DownloadDao(BaseApplication context) {
        this.appContext = context;
        helper = new M3u8DbHelper(context);
        database = helper.getWritableDatabase();
    }

    public synchronized long insertDownload(PlaylistItem download) {
        ContentValues values = new ContentValues();
        values.put("video_id", download.getVideoId());
        values.put("name", download.getName());
        values.put("save_path", download.getSavePath());
        values.put("state", download.getState());
        values.put("size", download.getSize());
        values.put("durl", download.getDownloadUrl());
        values.put("m3u8_id", download.getM3u8Id());
        values.put("time_stamp", download.getTimestamp());

        // Returns the new row id, or -1 when SQLite rejects the insert.
        return database.insert("m3u8_download", null, values);
    }

    public List<PlaylistItem> queryByM3u8Id(long m3u8Id) {
        Cursor cursor = null;
        List<PlaylistItem> results = new ArrayList<>();
        try {
            String sql = "SELECT * FROM m3u8_download WHERE m3u8_id = " + m3u8Id;
            cursor = database.rawQuery(sql, null);

            // An empty result leaves the loop at once, and the method returns an empty list, never
            // null.
            while (cursor.moveToNext()) {
                PlaylistItem download = new PlaylistItem();
                // Each column is looked up by name, so a renamed or missing column throws
                // IllegalArgumentException instead of reading a wrong value.
                download.setM3u8Id(cursor.getInt(cursor.getColumnIndexOrThrow("m3u8_id")));
                download.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                download.setVideoId(cursor.getLong(cursor.getColumnIndexOrThrow("video_id")));
                download.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                download.setSavePath(cursor.getString(cursor.getColumnIndexOrThrow("save_path")));
                download.setDownloadUrl(cursor.getString(cursor.getColumnIndexOrThrow("durl")));
                download.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
                download.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                download.setTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("time_stamp")));
                // Download status is not stored in the table, so every loaded item starts from
                // DownloadStatus.initial().
                download.setStatus(DownloadStatus.initial());

                results.add(download);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // The cursor is closed even when reading fails. A failure while closing is only
            // printed, so it cannot replace the result or the exception already in flight.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return results;
    }

    public int updateState(long videoId, int state, double progress, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        values.put("time_stamp", timeStamp);

        String where = "video_id='" + videoId + "'";
        // Returns the number of rows changed; every row with this video id gets the new state and
        // timestamp, so duplicates are all updated.
        return database.update("m3u8_download", values, where, null);
    }

    public int updateSize(long videoId, long totalSize) {
        ContentValues values = new ContentValues();
        values.put("size", totalSize);

        String where = "video_id='" + videoId + "'";
        return database.update("m3u8_download", values, where, null);
    }

    public int deleteByVideoId(long videoId) {
        String where = "video_id='" + videoId + "'";
        // Removes every row for the video and returns how many went, 0 when none matched.
        return database.delete("m3u8_download", where, null);
    }
}
