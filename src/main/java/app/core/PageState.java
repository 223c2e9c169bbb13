package app.core;

/** The ad rows and boxes of the home page, kept while the app runs. */
public class PageState {
    public AdItem header;
    public AdItem videoSites;
    public AdItem videoSites2;
    public AdItem rouletteBox;
    public AdItem movieBox;
    /** The last app installed or removed, shown by the app card (a removed one is no longer known). */
    public String installedPackage;

    public AppInstallInfo getAppInstallInfo() {
        // Null until a package event arrives; the info is looked up again on every call.
        return installedPackage == null ? null : AppInstallInfo.of(BaseApplication.getInstance(), installedPackage);
    }

    public AdItem getHeader() {
        return header;
    }

    public void setHeader(AdItem header) {
        this.header = header;
    }

    public AdItem getVideoSites() {
        return videoSites;
    }

    public void setVideoSites(AdItem videoSites) {
        this.videoSites = videoSites;
    }

    public AdItem getVideoSites2() {
        return videoSites2;
    }

    public void setVideoSites2(AdItem videoSites2) {
        this.videoSites2 = videoSites2;
    }

    public AdItem getRouletteBox() {
        return rouletteBox;
    }

    public void setRouletteBox(AdItem rouletteBox) {
        this.rouletteBox = rouletteBox;
    }

    public AdItem getMovieBox() {
        return movieBox;
    }

    public void setMovieBox(AdItem movieBox) {
        this.movieBox = movieBox;
    }

    /**
     * AdItem is a PagePanel, so the box itself serves as the panel; null while unset.
     */
    public PagePanel getRoulettePanel() {
        return rouletteBox;
    }

    public PagePanel getMoviePanel() {
        return movieBox;
    }

    /** An app was installed or removed: the boxes that offer apps are built again. */
    public void onPackageEvent(PackageEvent event) {
        // Kept for removals as well as installs. Either box may be unset, hence the null checks.
        installedPackage = event.getPackageName();
        if (rouletteBox != null) {
            rouletteBox.setDirty(true);
        }
        if (movieBox != null) {
            movieBox.setDirty(true);
        }
    }
}
