package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A source of bytes opened on a range of a Uri; failures are IOExceptions.
 */
public interface DataSource {
    void addTransferListener(TransferListener listener);

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    long open(DataRange dataRange) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    public interface Factory {
        DataSource createDataSource();
    }
}
