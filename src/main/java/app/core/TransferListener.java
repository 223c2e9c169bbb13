package app.core;

/** Told of each transfer of a data source: opening, opened, bytes moved, and closed. */
public interface TransferListener {
    /**
     * Called before the source opens; isNetwork tells a network source.
     */
    void onTransferInitializing(DataSource source, DataRange range, boolean isNetwork);

    void onTransferStart(DataSource source, DataRange range, boolean isNetwork);

    /**
     * Called for each chunk moved, with that chunk's byte count.
     */
    void onBytesTransferred(DataSource source, DataRange range, boolean isNetwork, int bytesTransferred);

    void onTransferEnd(DataSource source, DataRange range, boolean isNetwork);
}
