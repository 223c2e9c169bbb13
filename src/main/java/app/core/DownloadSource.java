package app.core;

import java.io.Serializable;

/**
 * Where a download was asked for; travels with the download intents as "download_item_buss_id".
 */
public class DownloadSource implements Serializable {
    public int state;

    /**
     * A fresh instance on every call, with state 0.
     */
    public static DownloadSource get() {
        return new DownloadSource();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
