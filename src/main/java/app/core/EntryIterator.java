/*
 * Wraps an iterator over map entries and passes each entry through unchanged, except entries whose
 * value is a LazyValue, which come back wrapped in a LazyValueEntry. remove goes straight to the
 * underlying iterator.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator<K> implements Iterator {

    public Iterator<Map.Entry<K, Object>> delegate;

    public EntryIterator(Iterator<Map.Entry<K, Object>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K,Object> entry = delegate.next();
        if (entry.getValue() instanceof LazyValue) {
            return new LazyValueEntry<>(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
