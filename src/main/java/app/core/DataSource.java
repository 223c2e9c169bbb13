package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Checked exceptions are listed per concrete source type rather than under one shared type.
 */
public interface DataSource {
    void addTransferListener(TransferListener listener);

    /**
     * An implementation may throw only these checked types, or their subtypes, from close.
     */
    void close() throws RawResourceSource.RawResourceSourceException, OutputSink.OutputSinkException, AssetSource.AssetSourceException, FileSource.FileSourceException, HttpSource.HttpSourceException, ContentDataSource.ContentDataSourceException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    long open(Listener listener) throws InterruptedIOException, UnsupportedEncodingException, RawResourceSource.RawResourceSourceException, UdpSource.UdpSourceException, MediaLoadException, AssetSource.AssetSourceException, FileSource.FileSourceException, HttpSource.HttpSourceException, ContentDataSource.ContentDataSourceException, SourceException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    public interface Factory {
        DataSource createDataSource();
    }
}
