package app.core;

import java.util.Map;

/**
 * A map entry whose LazyValue is read and written through, so callers see the value itself.
 */
public final class LazyValueEntry<K> implements Map.Entry<K, Object> {
    /**
     * Every value of this entry must be a LazyValue, or both accessors throw ClassCastException.
     */
    private final Map.Entry<K, Object> entry;

    public LazyValueEntry(Map.Entry<K, Object> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return ((LazyValue) entry.getValue()).getValue();
    }

    /**
     * Reads the old value first, which runs the source if it never ran, even though it is about to
     * be replaced.
     */
    @Override
    public Object setValue(Object value) {
        LazyValue lazy = (LazyValue) entry.getValue();
        Object old = lazy.getValue();
        lazy.setValue(value);
        return old;
    }
}
