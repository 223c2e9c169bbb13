package app.core;

/** Base of the Application's settings (AppConfig): the channel the build was published to. */
public abstract class BaseSettings {
    /**
     * Empty until assigned. getChannelId returns it as is.
     */
    public String channelId = "";

    public String getChannelId() {
        return channelId;
    }
}
