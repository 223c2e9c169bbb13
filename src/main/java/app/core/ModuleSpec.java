package app.core;

/** Names a module of the ad SDK. */
public class ModuleSpec {
    /**
     * The module name, stored as given.
     */
    public final String name;

    public ModuleSpec(String name) {
        this.name = name;
    }
}
