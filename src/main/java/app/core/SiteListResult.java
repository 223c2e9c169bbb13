package app.core;

/** The outcome of loading the site list: status 0 loaded, 2 failed. */
public class SiteListResult extends ItemType {
    public SiteListResult(int status) {
        // Sets the inherited ItemType status: 0 loaded, 2 failed.
        this.status = status;
    }
}
