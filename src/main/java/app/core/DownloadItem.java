package app.core;

/**
 * A download as the lists, the notifier and the progress view show it.
 */
public interface DownloadItem extends ItemInfo {
    long getId();

    /** The id the download service knows the download by (its group). */
    long getItemId();

    String getName();

    int getState();

    /**
     * May be null; the shown implementations return the field as set.
     */
    DownloadSource getSource();
}
