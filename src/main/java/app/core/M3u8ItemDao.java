/*
 * Reads and writes rows of the m3u8_item table, one row per m3u8 session. The database is opened
 * writable once in the constructor and reused by every method. save inserts or replaces by info
 * URL, while the update methods change state, size and time for rows matching an info URL.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class M3u8ItemDao {

	public final BaseApplication context;
	public M3u8DbHelper dbHelper;
	public SQLiteDatabase database;

	public M3u8ItemDao(BaseApplication context) {
		this.context = context;
		dbHelper = new M3u8DbHelper(context);
		database = dbHelper.getWritableDatabase();
	}

	public List<M3u8Download> loadAll() {
		Cursor cursor = null;
		List<M3u8Download> items = new ArrayList<>();
		try {
			cursor = database.rawQuery("SELECT * FROM m3u8_item", null);
			// Each row becomes an M3u8Download, with the stored icon URL added back to its icon
			// set; a missing column throws from getColumnIndexOrThrow.
			while (cursor.moveToNext()) {
				M3u8Download item = new M3u8Download();
				item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
				item.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
				item.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
				item.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
				item.setTimeStamp(cursor.getLong(cursor.getColumnIndexOrThrow("time_stamp")));
				item.setWebUrl(cursor.getString(cursor.getColumnIndexOrThrow("web_url")));
				item.setInfoUrl(cursor.getString(cursor.getColumnIndexOrThrow("info_url")));
				item.setSavePath(cursor.getString(cursor.getColumnIndexOrThrow("save_path")));
				String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow("icon_url"));
				IconHelper.addIcon(item.getIcons(), iconUrl);
				items.add(item);
			}
		} catch (Exception e) {
			// Errors are rethrown unchanged; the finally block still closes the cursor, and a
			// failure while closing is only printed.
			throw e;
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return items;
	}

	public long save(M3u8Download item) {
		ContentValues cv = new ContentValues();
		cv.put("name", item.getName());
		cv.put("save_path", item.getSavePath());
		cv.put("state", item.getState());
		cv.put("size", item.getSize());
		cv.put("web_url", item.getWebUrl());
		cv.put("time_stamp", item.getTimeStamp());
		cv.put("info_url", item.getInfoUrl());
		// Only an icon found under media_icon and level1 is saved; otherwise the column is left
		// out of the values.
		IconEntry iconFile = item.getIcons().find("media_icon", "level1");
		if (iconFile != null) {
			cv.put("icon_url", iconFile.getUrl());
		}
		long result;
		Cursor cursor = database.rawQuery("SELECT * FROM m3u8_item WHERE info_url =?", new String[]{item.getInfoUrl()});
		// An existing row with the same info URL keeps its _id, so replace overwrites that row
		// rather than adding one; the returned row id is -1 when SQLite reports an error.
		if (cursor.moveToNext()) {
			cv.put("_id", cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			result = database.replace("m3u8_item", null, cv);
		} else {
			result = database.insert("m3u8_item", null, cv);
		}
		cursor.close();
		return result;
	}

	public int deleteByInfoUrl(String infoUrl) {
		String whereClause = "info_url= ?";
		String[] whereArgs = new String[]{infoUrl};
		// Returns the number of rows removed, 0 when none matched.
		return database.delete("m3u8_item", whereClause, whereArgs);
	}

	public void updateState(String infoUrl, int state, long size) {
		ContentValues cv = new ContentValues();
		cv.put("state", state);
		cv.put("size", size);
		String selection = "info_url=?";
		String[] selectionArgs = new String[]{infoUrl};
		database.update("m3u8_item", cv, selection, selectionArgs);
	}

	public String findWebUrl(String infoUrl) {
		String webUrl = null;
		Cursor cursor = database.query("m3u8_item", new String[]{"web_url"},
				"info_url=?", new String[]{infoUrl}, null, null, null);
		// If several rows share the info URL, the last one read wins; with none, null is returned.
		while (cursor.moveToNext()) {
			webUrl = cursor.getString(cursor.getColumnIndex("web_url"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return webUrl;
	}

	/**
	 * Used by DownloadController.updateSession to mirror a session's aggregated state.
	 */
	public void updateStateAndTime(String infoUrl, int state, long size, long timeStamp) {
		ContentValues cv = new ContentValues();
		cv.put("state", state);
		cv.put("size", size);
		cv.put("time_stamp", timeStamp);
		String selection = "info_url=?";
		String[] selectionArgs = new String[]{infoUrl};
		database.update("m3u8_item", cv, selection, selectionArgs);
	}
}
