package app.core;

/** A task type for one URL that TaskCache hands out, one per URL. */
public class JavascriptDownloadTask extends ItemType {
    /**
     * Fixed for the task's life; TaskCache keeps one task per URL.
     */
    public final String url;

    public JavascriptDownloadTask(String url) {
        this.url = url;
    }
}
