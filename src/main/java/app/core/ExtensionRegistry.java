package app.core;

/**
 * The extensions known when a message is parsed. No message here declares extensions, so every
 * registry is empty.
 */
public final class ExtensionRegistry {
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    /**
     * Both accessors return the one shared empty instance.
     */
    public static ExtensionRegistry getGlobalInstance() {
        return EMPTY;
    }
}
