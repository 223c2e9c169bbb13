package app.core;

/** The analytics/back-end settings that MainActivity2.initLibrary fills in at start-up. */
public class AppConfig extends BaseSettings {
    public boolean debug;
    public boolean logEnabled;
    /**
     * ready stays false until setReady(true) is called, so readers can tell a config that is not
     * yet filled in.
     */
    public boolean ready;
    public String rootName;
    /**
     * appId, appKey and the other strings stay null until their setters run.
     */
    public String appId;
    public String appKey;
    public String language;
    /** Whether the home screen asks for a refresh (R.id.kr) each time it shows again. */
    public boolean refreshEnabled;

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
