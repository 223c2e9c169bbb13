package app.core;

/** The user's settings of the app. */
public class AppSettings {
    /** Whether the user has confirmed expanding the home screen's action card once. */
    public boolean expandConfirmed;

    public boolean isExpandConfirmed() {
        return expandConfirmed;
    }

    /**
     * Only records the choice; nothing here persists it.
     */
    public void setExpandConfirmed(boolean confirmed) {
        expandConfirmed = confirmed;
    }

    /** Where direct downloads are saved: the video folder of the download directories. */
    public DownloadFolder getDownloadFolder() {
        // Fails with a ClassCastException unless the Application is a MainActivity2.
        return new DownloadFolder(((MainActivity2) BaseApplication.getInstance()).getRequestQueue().getCacheDir());
    }
}
