package app.core;

/**
 * What kind of material a key type holds.
 */
public final class KeyMaterial {
    /**
     * No instances; the class only holds the Kind enum.
     */
    private KeyMaterial() {
    }

    public enum Kind {
        SYMMETRIC,
        REMOTE
    }
}
