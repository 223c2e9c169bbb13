/*
 * Immutable holder for a page's title, URL, enabled flag and flags.
 */
package app.core;

public final class PageEntry {
    public final String title;
    public final String url;
    public final boolean enabled;
    public final int flags;

    public PageEntry(String title, String url, boolean enabled, int flags) {
        this.title = title;
        this.url = url;
        this.enabled = enabled;
        // The passed flags are ignored; a fixed value is always used.
        this.flags = 1 | 128;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns 129 for every entry.
     */
    public final int getFlags() {
        return this.flags;
    }

    public final String getUrl() {
        return this.url;
    }
}
