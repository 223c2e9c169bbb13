/*
 * Opens one HTTP connection per open call, sends a snapshot of the request headers, the user agent
 * and a Range header, and leaves the stream positioned at range.position. read then returns bytes
 * until the computed length is used up, reporting each chunk, and close releases the stream and
 * the connection. notifyRelease is called at the start of open, setState after a successful open,
 * and notifyExit once per successful open, on close. open must come before read.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads a range of a Uri over HttpURLConnection, with its user agent, timeouts and request
 * headers; a server that ignores the Range header is skipped forward.
 */
public class HttpStreamSource extends Observable implements HttpSource {
    public final String userAgent;
    public final Object contentTypePredicate;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final boolean allowCrossProtocolRedirects;
    public final HttpSource.RequestHeaders requestHeaders;

    public DataRange dataRange;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public long bytesToRead;
    public long bytesRead;
    public boolean opened;

    public HttpStreamSource(String userAgent, Object contentTypePredicate, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, HttpSource.RequestHeaders requestHeaders) {
        super(/* isNetwork= */ true);
        this.userAgent = userAgent;
        this.contentTypePredicate = contentTypePredicate;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public long open(DataRange range) throws IOException {
        dataRange = range;
        bytesRead = 0;
        notifyRelease(range);
        connection = (HttpURLConnection) new URL(range.uri.toString()).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        connection.setInstanceFollowRedirects(true);
        if (requestHeaders != null) {
            // Headers come from a copy taken now, so changes made during the request don't affect
            // it; User-Agent is set after them and replaces any header of that name.
            for (Map.Entry<String, String> header : requestHeaders.getSnapshot().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        // A whole-resource read (position 0, length -1) sends no Range header; position 100 with
        // length 50 asks for bytes=100-149, and with length -1 for bytes=100-.
        if (range.position != 0 || range.length != -1) {
            String end = range.length == -1 ? "" : String.valueOf(range.position + range.length - 1);
            connection.setRequestProperty("Range", "bytes=" + range.position + "-" + end);
        }
        int code = connection.getResponseCode();
        // Any status outside 200 to 299 closes the connection and throws.
        if (code < 200 || code > 299) {
            closeConnection();
            throw new IOException("Response code: " + code);
        }
        // A 200 means the server sent the whole body from byte 0, so the first range.position
        // bytes are skipped; a 206 already starts at the position.
        long skip = code == 200 ? range.position : 0;
        long contentLength = connection.getContentLengthLong();
        if (range.length != -1) {
            bytesToRead = range.length;
        } else {
            // An unknown length stays -1, meaning read until the end of the stream; a 200 with
            // Content-Length 1000 and position 100 leaves 900 to read.
            bytesToRead = contentLength == -1 ? -1 : contentLength - skip;
        }
        inputStream = connection.getInputStream();
        while (skip > 0) {
            long skipped = inputStream.skip(skip);
            // skip may advance fewer bytes than asked, so it loops; a call that advances nothing
            // ends the open with an error.
            if (skipped <= 0) {
                closeConnection();
                throw new IOException("Could not skip to " + range.position);
            }
            skip -= skipped;
        }
        opened = true;
        setState(range);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesToRead != -1) {
            long left = bytesToRead - bytesRead;
            // With a known length, reads are capped at the remainder and return -1 once it reaches
            // zero, even if the server has more.
            if (left == 0) {
                return -1;
            }
            readLength = (int) Math.min(readLength, left);
        }
        int read = inputStream.read(buffer, offset, readLength);
        if (read == -1) {
            return -1;
        }
        bytesRead += read;
        notifyProgress(read);
        return read;
    }

    @Override
    public Uri getUri() {
        // Because redirects are followed, this URL can differ from range.uri.
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }

    @Override
    public void close() throws IOException {
        // The finally block disconnects and sends the exit notice even when closing the stream
        // throws; the opened flag makes that notice happen only once per open.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
                notifyExit();
            }
        }
    }

    private void closeConnection() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
