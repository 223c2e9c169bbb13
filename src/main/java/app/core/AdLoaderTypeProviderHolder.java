/*
 * Creates the provider once, at class initialization, and getInstance returns that same object to
 * every caller.
 */
package app.core;

/** The one AdLoaderTypeProvider. */
public final class AdLoaderTypeProviderHolder {
    private static final AdLoaderTypeProvider INSTANCE = new AdLoaderTypeProvider();

    private AdLoaderTypeProviderHolder() {
    }

    public static AdLoaderTypeProvider getInstance() {
        return INSTANCE;
    }
}
