package app.core;

/** The keys this build gives the analytics SDK (placeholders, as in MainActivity2.initLibrary). */
public final class BuildKeys {
    /**
     * Each getter returns a fixed string. Nothing is read from the build.
     */
    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getChannel() {
        return "default";
    }

    public static String getVersion() {
        return "1";
    }
}
