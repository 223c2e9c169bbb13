package app.core;

/** A service of the Application (MainActivity2.createServices). */
public class ServiceEntry extends ModuleProvider {
    /**
     * Name and module are passed unchanged to ModuleProvider.
     */
    public ServiceEntry(String name, Module module) {
        super(name, module);
    }
}
