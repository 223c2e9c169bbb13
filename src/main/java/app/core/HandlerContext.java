package app.core;

/** What a HostedHandler is built from: the Activity that hosts it and the running Application. */
public interface HandlerContext {
    /**
     * HostedHandler's constructor reads both of these and casts them to its type arguments.
     */
    HostActivity getHost();

    BaseApplication getApp();
}
