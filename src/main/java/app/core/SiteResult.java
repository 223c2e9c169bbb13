package app.core;

/** The outcome of opening one site: status 0 opened, 2 failed. */
public class SiteResult extends ItemType {
    public final SiteInfo site;

    public SiteResult(int status, SiteInfo site) {
        this.status = status;
        // The site is kept so the listener knows which one was opened.
        this.site = site;
    }
}
