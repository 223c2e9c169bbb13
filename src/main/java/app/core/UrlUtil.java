/*
 * Stateless static helpers for URLs and files: network and asset reads, splitting a URL path,
 * writing M3U playlists, and turning typed text into a page to open. No method relies on another
 * being called first.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import okio.BufferedSource;
import okio.Okio;

public class UrlUtil {

    /**
     * Any failure, from a malformed URL to a read error, becomes a ServiceException with no cause,
     * and the reader and connection are released in finally either way. An empty body returns
     * null, because readLine returns null at end of stream.
     */
    public static String fetchFirstLine(String fileUrl) throws ServiceException {
        URL url;
        HttpURLConnection conn = null;
        BufferedReader in = null;
        String line;
        try {
            line = null;
            url = new URL(fileUrl);
            conn = (HttpURLConnection) url.openConnection();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), Charsets.DEFAULT_CHARSET));
            line = in.readLine();
        } catch (Exception e) {
            throw new ServiceException();
        } finally {
            if (null != in) {
                Closer.closeQuietly(in);
            }

            if (null != conn) {
                conn.disconnect();
            }
        }

        return line;
    }

    public static String fileName(String url) {
        String cleanUrl = url;
        int index = cleanUrl.indexOf("?");
        if (index > 0)
            cleanUrl = cleanUrl.substring(0, index);
        index = cleanUrl.lastIndexOf("/");
        if (index >= 0) {
            cleanUrl = cleanUrl.substring(index + 1);
        } else {
            cleanUrl = "";
        }
        return cleanUrl;
    }

    public static String parentUrl(String url) {
        String cleanUrl = url;
        int index = cleanUrl.indexOf("?");
        if (index > 0) {
            cleanUrl = cleanUrl.substring(0, index);
        }
        index = cleanUrl.lastIndexOf("/");
        if (index >= 0) {
            cleanUrl = url.substring(0, index);
        } else {
            cleanUrl = "";
        }
        return cleanUrl;
    }

    /**
     * Missing parent directories and the file itself are created, and the FileWriter then replaces
     * any existing content.
     */
    public static void writeM3u(File f, List<PlaylistItem> items) throws IOException {

        final File dir = f.getParentFile();
        if (null != dir && !dir.exists()) {
            dir.mkdirs();
        }

        if (!f.exists()) {
            f.createNewFile();
        }
        FileWriter fileWriter = new FileWriter(f);
        StringBuffer buffer = new StringBuffer();
        buffer.append("#EXTM3U");
        buffer.append("\r\n");
        for (PlaylistItem item : items) {
            // Each item becomes two lines: "#EXTINF:" with its duration, then its name. For
            // example, duration 120 and name "clip" give "#EXTINF:120" and "clip". Lines end in
            // CRLF, and the closing tag has no line break after it.
            buffer.append("#EXTINF").append(":").append(item.getDuration()).append("\r\n").append(item.getName()).append("\r\n");
        }
        buffer.append("#EXT-X-ENDLIST");
        // The whole text is built in memory before writing, and the writer is closed even if write
        // or flush throws.
        try {
            fileWriter.write(buffer.toString());
            fileWriter.flush();
        } finally {
            fileWriter.close();
        }
    }

    /**
     * The returned source wraps the open asset stream, so closing the source is up to the caller.
     */
    public static BufferedSource readAsset(BaseApplication context, String name)
            throws IOException {
        InputStream inputStream = context.getAssets().open(name);
        return Okio.buffer(Okio.source(inputStream));
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // The same reference, including two nulls, counts as equal; otherwise o1.equals decides,
        // so a null o1 with a non-null o2 gives false.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * 根据地区，判读是百度还是谷歌
     */
    public static String buildSearchUrl(Context context, String keyWords) {
        StringBuilder url = new StringBuilder();
        UrlValidator logic = new UrlValidator();
        if (logic.isUrl(keyWords)) {
            url.append(keyWords);
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            Locale locale = configuration.locale;
            String country = locale.getCountry().toLowerCase();
            // The lowercased country code is checked with contains, not equality, so a China
            // locale's "cn" picks Baidu and other codes pick Google. In both cases the encoded
            // keywords are appended as the query.
            if (country.contains("cn")) {
                url.append("https://www.baidu.com/s?wd=");
            } else {
                url.append("https://www.google.com/search?q=");
            }
            url.append(ResourceStrings.urlEncode(keyWords));
        }
        return url.toString();
    }

}
