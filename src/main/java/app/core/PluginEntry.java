package app.core;

/** A plugin of the Application (MainActivity2.createPlugins). */
public class PluginEntry extends ModuleProvider {
    /**
     * The name and module pass straight to ModuleProvider.
     */
    public PluginEntry(String name, Module module) {
        super(name, module);
    }
}
