package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The primitives of a keyset's enabled keys, one entry a key, and which entry is the primary.
 */
public final class PrimitiveGroup<P> {
    private final Class<P> primitiveClass;
    private final List<KeyedPayload<P>> entries = new ArrayList<>();
    /**
     * Stays null when no entry is set as primary.
     */
    private KeyedPayload<P> primary;

    public PrimitiveGroup(Class<P> primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public Class<P> getPrimitiveClass() {
        return primitiveClass;
    }

    public void add(KeyedPayload<P> entry) {
        entries.add(entry);
    }

    public void setPrimary(KeyedPayload<P> entry) {
        primary = entry;
    }

    public KeyedPayload<P> getPrimary() {
        return primary;
    }

    public List<KeyedPayload<P>> getAll() {
        // Read-only view: callers see later additions but cannot change the list.
        return Collections.unmodifiableList(entries);
    }
}
