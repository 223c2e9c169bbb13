/*
 * Factory that returns the set of module elements from the ProvidesModule it was built with.
 */
package app.core;

import java.util.Set;

public final class ModuleSetProvider implements Factory {
    public final ProvidesModule module;

    public ModuleSetProvider(ProvidesModule moduleProvider) {
        module = moduleProvider;
    }

    public static ModuleSetProvider create(ProvidesModule moduleProvider) {
        return new ModuleSetProvider(moduleProvider);
    }

    @Override
    public final Object get() {
        Set<ModuleElement<ModuleSpec>> elements = module.getElements();
        // Stops a null set here with the given message rather than passing it on to callers.
        Preconditions.checkNotNull(elements, "Cannot return null from a non-@Nullable @Provides method");
        return elements;
    }
}
