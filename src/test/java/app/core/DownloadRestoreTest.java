/*
 * Checks start-up restoration. VideoDownloadController.restore reloads m3u8 sessions and their
 * segment rows and deletes storage folders that match no session. LocalVideoService refreshes
 * direct downloads' sizes from their files and deletes files with no record. When the record table
 * cannot be read, loading returns null and files stay.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Job 3: restoring the downloads at start-up and the local list, with their orphan sweeps. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRestoreTest extends DownloadTestSupport {

    /**
     * Marks external storage mounted so getAllCacheDirs has a first entry, then creates the named
     * folder under it.
     */
    public File storageDir(String name) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = app.getRequestQueue().getAllCacheDirs()[0];
        assertNotNull(root);
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    @Test
    public void sessionsComeBackPausedUnlessFinishedAndForeignFoldersGo() {
        M3u8Download session = new M3u8Download();
        session.setInfoUrl("http://example.invalid/a.m3u8");
        app.getSessionStore().save(session);
        long hash = session.getInfoUrl().hashCode();
        // Stores one row at state 4 and one at state 5 under the session's hash.
        for (int state : new int[]{4, 5}) {
            PlaylistItem item = new PlaylistItem();
            item.setUrl("http://example.invalid/" + state + ".ts");
            item.setM3u8Id(hash);
            item.setState(state);
            app.getM3u8DownloadDao().insertDownload(item);
        }
        // The folder named after the hash is kept; 12345 matches no session and is swept.
        File kept = storageDir(String.valueOf(hash));
        File orphan = storageDir("12345");

        videoDownloads().restore();

        M3u8Download restored = (M3u8Download) app.getM3u8DownloadList().find(hash);
        assertNotNull(restored);
        List<PlaylistItem> items = app.components.create(DownloadItemStore.class).findAllById(hash);
        // restore keeps state 4 and turns state 5 into 6.
        assertEquals(4, items.get(0).getState());
        assertEquals(6, items.get(1).getState());
        assertTrue(kept.isDirectory());
        assertFalse(orphan.exists());
    }

    @Test
    public void theLocalListRefreshesSizesSweepsOrphansAndKeepsFilesWhenLoadingFails() throws Exception {
        LocalVideoService service = videoDownloads().localService;
        WebSite record = new WebSite();
        record.setId(3);
        record.setState(5);
        service.insertDownloadItem(record);
        // The record's file sits in the cache directory under its id, "3", holding 10 bytes.
        Files.write(new File(app.getRequestQueue().getCacheDir(), "3").toPath(), bytes(10));
        File orphan = new File(storageDir(""), "99");
        Files.write(orphan.toPath(), bytes(1));

        Map<Integer, List<DownloadGroupItem>> groups = service.getDownloadGroups();
        // Groups are keyed by state, so the record sits under 5, with its size refreshed from the
        // 10-byte file.
        assertEquals(10, groups.get(5).get(0).getSize(), 0);
        assertEquals(10, service.getDownloadItems().get(0).getSize(), 0);
        assertFalse(orphan.exists());

        service.removeDownloadItem(record);
        assertEquals(0, service.getDownloadItems().size());

        Files.write(orphan.toPath(), bytes(1));
        // Dropping the table makes loading fail; getDownloadGroups then returns null and the
        // orphan survives.
        app.getCacheStore().getWritableDatabase().execSQL("DROP TABLE download_item");
        assertNull(service.getDownloadGroups());
        assertTrue(orphan.exists());
    }
}
