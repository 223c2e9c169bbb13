package app.core;

/** Told of each transfer of a data source: opening, opened, bytes moved, and closed. */
public interface TransferListener {
    void onRelease(DataSource source, DataRange range, boolean isNetwork);

    void onStateSet(DataSource source, DataRange range, boolean isNetwork);

    void onProgress(DataSource source, DataRange range, boolean isNetwork, int bytesTransferred);

    void onExit(DataSource source, DataRange range, boolean isNetwork);
}
