package app.core;

/** A task type for one URL that TaskCache hands out, one per URL. */
public class VideoInfoTask extends ItemType {
    /**
     * Set once at construction; the task is tied to this one URL.
     */
    public final String url;

    public VideoInfoTask(String url) {
        this.url = url;
    }
}
