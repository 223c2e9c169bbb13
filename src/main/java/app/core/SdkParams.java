/*
 * Holds the four strings the analytics SDK is started with, each fixed in the constructor;
 * SdkInitializer keeps only the first instance it receives.
 */
package app.core;

/** What the analytics SDK is started with. */
public class SdkParams {
    public final String appId;
    public final String appKey;
    public final String channel;
    public final String version;

    public SdkParams(String appId, String appKey, String channel, String version) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.version = version;
    }
}
