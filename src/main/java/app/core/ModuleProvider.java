package app.core;

/** A named module to register into the ModuleStore; an auto-started one also joins the message bus. */
public class ModuleProvider {
    public final String name;
    public final Module module;
    /**
     * Defaults to true; set it to false before registering to keep the module off the bus.
     */
    public boolean autoStart = true;

    public ModuleProvider(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public Module getModule() {
        return module;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoStart() {
        return autoStart;
    }
}
