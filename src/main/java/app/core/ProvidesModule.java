package app.core;

import java.util.Set;

/** A module that provides a set of elements. */
public interface ProvidesModule {
    Set<ModuleElement<ModuleSpec>> getElements();
}
