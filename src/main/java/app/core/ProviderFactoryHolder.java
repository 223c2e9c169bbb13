/*
 * Holds a single ProviderFactory, built once at class initialisation and returned by every
 * getInstance call.
 */
package app.core;

/** The one ProviderFactory. */
public final class ProviderFactoryHolder {
    private static final ProviderFactory INSTANCE = new ProviderFactory();

    private ProviderFactoryHolder() {
    }

    public static ProviderFactory getInstance() {
        return INSTANCE;
    }
}
