package app.core;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import okio.Okio;

/**
 * Does the network and storage work of LocalVideoService: fetches pages and m3u8 playlists over
 * HTTP, measures a site's cached content and clears the stored site list.
 */
public class ServiceHost {
    public final MainActivity2 app;

    public ServiceHost(MainActivity2 app) {
        this.app = app;
    }

    public String fetchUrl(String url) throws ServiceException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Any status of 400 or more fails with that status as the code.
            if (conn.getResponseCode() >= 400) {
                throw new ServiceException(conn.getResponseCode(), "fetch failed: " + url);
            }
            // The body is always read as UTF-8, whatever charset the response declares.
            return Okio.buffer(Okio.source(conn.getInputStream())).readUtf8();
        } catch (IOException e) {
            // Code 1 marks an I/O failure. The ServiceException for an HTTP error is not an
            // IOException, so it passes this catch and keeps its status code.
            throw new ServiceException(1, "fetch failed: " + url);
        } finally {
            // The connection is released after both success and failure.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The entries of an m3u8 playlist, with their URLs resolved against the playlist's: a master
     * playlist's variants come back active, a media playlist's segments with their durations and
     * names of their own ("<index>_<file name>") for the local copy.
     */
    public List<PlaylistItem> getPlaylistItems(String url) throws ServiceException {
        List<PlaylistItem> items = new ArrayList<>();
        long duration = 0;
        boolean variant = false;
        try {
            // Lines are split on LF; trim removes the CR that CRLF playlists leave.
            for (String raw : fetchUrl(url).split("\n")) {
                String line = raw.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    // The tag marks the next URI line as a variant stream.
                    variant = true;
                } else if (line.startsWith("#EXTINF:")) {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    // The duration is the number before the comma, rounded to whole seconds:
                    // "#EXTINF:9.97," gives 10.
                    duration = Math.round(Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value));
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    PlaylistItem item = new PlaylistItem();
                    URL entryUrl = new URL(new URL(url), line);
                    String path = entryUrl.getPath();
                    item.setUrl(entryUrl.toString());
                    // The prefix is the entry's position, e.g. the third entry /a/seg.ts is named
                    // "2_seg.ts".
                    item.setName(items.size() + "_" + path.substring(path.lastIndexOf('/') + 1));
                    item.setDuration(duration);
                    item.setActive(variant);
                    item.setTimestamp(System.currentTimeMillis());
                    items.add(item);
                    // The tag state is reset after each URI, so a tag applies only to the next
                    // entry.
                    duration = 0;
                    variant = false;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // A bad duration or URL fails the whole playlist with code 2; a failed fetch keeps its
            // own ServiceException.
            throw new ServiceException(2, "bad playlist: " + url);
        }
        return items;
    }

    /** The size of the site's cached content (0 when none is cached). */
    public long getCacheSize(SiteInfo site) {
        // The cache file is named by the MD5 hex of the site's url; File.length() gives 0 when the
        // file does not exist.
        File file = new File(app.getRequestQueue().getCacheDir(), ByteString.encodeUtf8(site.getUrl()).md5().hex());
        return file.length();
    }

    /** The URL the site's address leads to after its redirects. */
    public String resolveSiteUrl(SiteInfo site) throws ServiceException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(site.getUrl()).openConnection();
            conn.setInstanceFollowRedirects(true);
            // Reading the status sends the request, so getURL then gives the URL reached after
            // redirects.
            conn.getResponseCode();
            return conn.getURL().toString();
        } catch (IOException e) {
            throw new ServiceException(1, "resolve failed: " + site.getUrl());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void clearWebSites() {
        // Saving null clears the stored list.
        app.getFeatureFlags().saveSites(null);
    }
}
