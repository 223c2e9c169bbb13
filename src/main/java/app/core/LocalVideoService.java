/*
 * Serves local video data. It parses site and video bytes and loads download groups and m3u8
 * sessions from their stores, sweeping orphaned files and folders out of every cache dir. It
 * starts m3u8 downloads by saving the session and its playlist items and writing a playlist file.
 * It also serves text content through an MD5-named file cache. Download files are named by item id
 * and session folders by the hash of the info URL, so each sweep keeps only names matching ids
 * loaded in the same call. Several methods pass straight through to the host service.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class LocalVideoService extends BaseService implements SiteApi, DownloadApi {
    public static final boolean LOG_ENABLED = false;

    public static final String TAG = "VideoLocalService";

    public static final boolean VERBOSE = false;

    public ServiceHost service;

    public MainActivity2 app;

    public LocalVideoService(ServiceHost host, BaseApplication app) {
        super(host, app);
        service = host;
        // The cast throws ClassCastException unless the application is a MainActivity2.
        this.app = (MainActivity2) app;
    }

    @Override
    @ServiceMethod(serviceMark = 845600005L)
    public List<SiteInfo> parseSiteList(byte[] data) {
        // A new parser per call keeps parse results from leaking between calls.
        DefaultSiteListParser parser = new DefaultSiteListParser();
        parser.parse(data);
        return parser.getSites();
    }

    @Override
    @ServiceMethod(serviceMark = 845600001L)
    public Map<Integer, List<DownloadGroupItem>> getDownloadGroups() {
        // Loads download groups, deletes files that belong to no loaded group, then refreshes each
        // item's size from its file. If loading throws, the store is reset and the result is null,
        // with no sweep.
        List<Long> sessionList = new ArrayList<>();
        DownloadDatabase dao = app.getCacheStore();

        Map<Integer, List<DownloadGroupItem>> map = null;

        try {
            map = dao.loadGroups();

            // A null or empty map leaves sessionList empty, so the sweep below deletes every
            // numeric-named file in each cache dir.
            if (map != null && !map.isEmpty()) {
                Iterator<List<DownloadGroupItem>> valueIt = map.values().iterator();
                while (valueIt.hasNext()) {
                    List<DownloadGroupItem> list = valueIt.next();

                    for (DownloadGroupItem groupItem : list) {
                        sessionList.add(groupItem.getId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                dao.reset();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return null;
        }

        // The sweep covers all cache dirs, but sizes below are refreshed only from the primary
        // cache dir.
        String[] videoDirs = app.getRequestQueue().getAllCacheDirs();

        for (String dir : videoDirs) {
            deleteOrphanFiles(sessionList, dir);
        }

        String videoDir = app.getRequestQueue().getCacheDir();

        if (videoDir != null && map != null) {
            for (List<DownloadGroupItem> groupItemList : map.values()) {
                for (DownloadGroupItem groupItem : groupItemList) {
                    try {
                        String path = videoDir + File.separator + groupItem.getId();

                        File file = new File(path);
                        if (file.exists()) {
                            double size = file.length();
                            // The file's byte length is stored as a double on the item and in the
                            // store. Items without a file keep their old size.
                            groupItem.setSize(size);

                            dao.updateSize(groupItem.getId(), size);
                        }
                    } catch (Exception e) {
                        // A failure on one item is logged and the remaining items are still
                        // processed.
                        e.printStackTrace();
                    }
                }
            }
        }

        return map;
    }

    @Override
    @ServiceMethod(serviceMark = 845600007L)
    public SiteInfo parseSite(byte[] data) {
        DtubeVideoParser parser = new DtubeVideoParser();

        parser.parse(data);

        return parser.getVideoInfo();
    }

    @Override
    @ServiceMethod(serviceMark = 845600006L)
    public Map<M3u8Download, List<PlaylistItem>> getDownloadSessions() {
        List<Long> sessionList = new ArrayList<>();

        M3u8ItemDao m3u8Dao = app.getSessionStore();
        M3u8DownloadDao m3u8DownloadDao = app.getM3u8DownloadDao();

        Map<M3u8Download, List<PlaylistItem>> map = new HashMap<>();
        List<M3u8Download> downloads = m3u8Dao.loadAll();
        for (M3u8Download session : downloads) {
            // The int hashCode widens to a long and may be negative. A folder named "-42" still
            // parses with Long.parseLong, so it can match.
            long hash = session.getInfoUrl().hashCode();
            session.setHash(hash);

            List<PlaylistItem> items = m3u8DownloadDao.queryByM3u8Id(hash);
            for (PlaylistItem item : items) {
                int state = item.getState();

                // Only state 4 is kept, and every other state is set to 6 on the loaded items.
                if (state != 4) {
                    item.setState(6);
                } else {
                    item.setState(4);
                }
            }

            map.put(session, items);

            // Session folders are named by the hash of the info URL.
            sessionList.add(session.getHash());
        }

        String[] videoDirs = app.getRequestQueue().getAllCacheDirs();

        for (String dir : videoDirs) {
            deleteOrphanDirs(sessionList, dir);
        }

        return map;
    }

    @Override
    @ServiceMethod(serviceMark = 8975600014L)
    public List<WebSite> getWebSites() throws ServiceException {
        // Clearing the search index comes first, and any failure there is only logged.
        try {
            app.getSearchIndex().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored sites first, then the bundled 'plus.db' asset
        String wrappedSites = app.getFeatureFlags().getStoredSites();
        if (TextUtils.isEmpty(wrappedSites)) {
            try {
                wrappedSites = UrlUtil.readAsset(application, "plus.db").readString(Charsets.UTF_8);

                // Saving the asset text means later calls read it from the stored sites.
                app.getFeatureFlags().saveSites(wrappedSites);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If both sources are empty, the host clears its sites and the store is read once more.
        // Whatever it then holds goes on to decryption.
        if (TextUtils.isEmpty(wrappedSites)) {
            clearWebSites();
            wrappedSites = app.getFeatureFlags().getStoredSites();
        }

        String decrypted = CryptoUtils.decrypt(wrappedSites, KeyProvider.getKey(application));

        byte[] decoded = null;
        try {
            // A decode failure leaves decoded null, which ends in ServiceException(0, 0, ...).
            decoded = Base64Codec.decode(decrypted);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (decoded != null) {
            DefaultWebSiteParser parser = new DefaultWebSiteParser();
            parser.parse(decoded);

            return parser.getSites();
        } else {
            throw new ServiceException(0, 0, "getWebSites failed");
        }
    }

    @ServiceMethod(serviceMark = 8975600015L)
    public void clearWebSites() throws ServiceException {
        service.clearWebSites();
    }

    /**
     * Deletes each subdirectory whose numeric name is not in videoList. A non-numeric name throws
     * inside the try and is left in place. A missing storage or a directory that cannot be listed
     * is skipped.
     */
    private void deleteOrphanDirs(List<Long> videoList, String videoDir) {
        if (videoDir == null) {
            return;
        }
        File dir = new File(videoDir);
        File[] files = dir.listFiles();

        if (files == null) {
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                try {
                    long fileId = Long.parseLong(file.getName());

                    // fileId boxes to Long, so contains compares by value against the loaded ids.
                    if (!videoList.contains(fileId)) {
                        StorageUtils.deleteDirectory(file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @ServiceMethod(serviceMark = 845600002L)
    public List<WebSite> getDownloadItems() {
        DownloadDatabase dao = app.getCacheStore();

        List<WebSite> items = null;
        try {
            // The result is null on any exception, and also whenever the store returns null.
            items = dao.loadItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items;
    }

    @Override
    @ServiceMethod(serviceMark = 845600003L)
    public WebSite insertDownloadItem(WebSite item) {
        try {
            DownloadDatabase dao = app.getCacheStore();
            // Returns the same item on success and null on any failure, which is only logged.
            dao.insert(item);

            return item;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    @ServiceMethod(serviceMark = 845600008L)
    public StartResult startDownload(M3u8Download session) throws ServiceException {
        M3u8ItemDao m3u8Dao = app.getSessionStore();
        M3u8DownloadDao m3u8DownloadDao = app.getM3u8DownloadDao();

        // This uses the same hash formula as getDownloadSessions, so the folder sweep there keeps
        // this session's files.
        long hash = session.getInfoUrl().hashCode();

        // A hash of 96354 gives the playlist file name "96354.m3u8".
        String fileName = hash + ".m3u8";
        String path = app.getRequestQueue().getFilePath(hash, fileName);

        session.setM3u8Path(path);

        session.setStartTime(System.currentTimeMillis());

        // The session is saved before any item so its id comes from the store. The hash is set on
        // the session after that save.
        session.setId(m3u8Dao.save(session));

        session.setHash(hash);

        List<PlaylistItem> items = service.getPlaylistItems(session.getInfoUrl());

        // An empty list inserts and writes nothing, and the result carries the empty list.
        if (!items.isEmpty()) {
            PlaylistItem item = items.get(0);
            // Only the first item is checked. If it is active, the whole list is replaced by the
            // items read from its URL.
            if (item.isActive()) {
                items = service.getPlaylistItems(item.getUrl());
            }

            for (PlaylistItem manItem : items) {
                final String itemPath = app.getRequestQueue().getFilePath(hash, manItem.getName());

                manItem.setUrlHash(manItem.getUrl().hashCode());
                manItem.setM3u8Id(hash);
                manItem.setPath(itemPath);

                try {
                    long id = m3u8DownloadDao.insertDownload(manItem);
                    manItem.setId(id);
                } catch (Exception e) {
                    // The first failed insert stops the loop with code 5, and items inserted
                    // before it stay in the store.
                    throw new ServiceException(5, "insert m3u8 download item info failed");
                }
            }

            // The playlist file is written only after every item is stored. A write failure throws
            // code 5 while the rows remain.
            File fileLocal = new File(path);
            try {
                UrlUtil.writeM3u(fileLocal, items);
            } catch (IOException e) {
                throw new ServiceException(5, "can not write m3u8 information to file");
            }
        }

        StartResult result = new StartResult();
        result.setSession(session);
        result.setItems(items);

        return result;
    }

    @Override
    @ServiceMethod(serviceMark = 845600004L)
    public WebSite removeDownloadItem(WebSite item) {
        try {
            DownloadDatabase dao = app.getCacheStore();
            dao.deleteById(item.getId());
            return item;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * Deletes each regular file whose numeric name is not in videoList. Unlike deleteOrphanDirs, a
     * name that does not parse is deleted too. With list [17] and files "17", "42" and "abc", the
     * last two go. A null videoDir throws in the File constructor and is logged by the outer
     * catch.
     */
    private void deleteOrphanFiles(List<Long> videoList, String videoDir) {
        try {
            File dir = new File(videoDir);
            File[] files = dir.listFiles();

            if (files == null) {
                return;
            }

            for (File file : files) {
                if (file.isFile()) {
                    try {
                        long fileId = Long.parseLong(file.getName());

                        if (!videoList.contains(fileId)) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        file.delete();
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ServiceMethod(serviceMark = 8975600012L)
    public long getCacheSize(SiteInfo site) throws ServiceException {
        return service.getCacheSize(site);
    }

    @ServiceMethod(serviceMark = 8975600010L)
    public String readCachedContent(String url) throws ServiceException {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        if ("assets".equals(scheme)) {
            String fileName = uri.getAuthority() + uri.getPath();

            try {
                return UrlUtil.readAsset(application, fileName).readUtf8();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String cacheDir = app.getRequestQueue().getCacheDir();

        // The cache file name is the lowercase hex MD5 of the whole URL string.
        File file = new File(cacheDir, ByteString.encodeUtf8(url).md5().hex().toLowerCase());
        // A fresh cache file that cannot be read is fetched again like a stale one.
        if (FileChecks.isFresh(file)) {
            BufferedSource reader = null;
            try {
                reader = Okio.buffer(Okio.source(file));
                return reader.readUtf8();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                Closer.close(reader);
            }
        }
        String content = service.fetchUrl(url);
        // Null or empty content is returned without being cached.
        if (TextUtils.isEmpty(content)) {
            return content;
        }

        if (!FileChecks.isWritable(file)) {
            return content;
        }

        BufferedSink writer = null;
        try {
            writer = Okio.buffer(Okio.sink(file));
            writer.writeString(content, Charsets.UTF_8);

            return content;
        } catch (Exception e) {
            // A failed write is logged, and the fetched content is still returned.
            e.printStackTrace();
        } finally {
            Closer.close(writer);
        }

        return content;
    }

    @ServiceMethod(serviceMark = 845600009L)
    public String resolveSiteUrl(SiteInfo site) throws ServiceException {
        return service.resolveSiteUrl(site);
    }
}
