package app.core;

/** A video to download, by its id. */
public class VideoItem {
    /**
     * The only state: 0 until assigned.
     */
    public long id;

    public long getId() {
        return id;
    }
}
