/*
 * Base for read-only collections: subclasses supply iterator and isPartialView, and this class
 * adds array copying and a cached list view. asImmutableList builds the list on its first call
 * through createAsList, which copies the elements into a new array, and returns that same list
 * afterwards.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only collection: every mutator throws UnsupportedOperationException. Its list view is made
 * once by createAsList and kept.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    /**
     * transient, so a deserialized collection rebuilds its list view on demand.
     */
    private transient ImmutableList<E> asList;

    public abstract boolean isPartialView();

    @Override
    public abstract Iterator<E> iterator();

    public ReadOnlyIterator<E> immutableIterator() {
        // Requires iterator() to return a ReadOnlyIterator; otherwise this cast throws
        // ClassCastException.
        return (ReadOnlyIterator<E>) iterator();
    }

    public ImmutableList<E> asImmutableList() {
        ImmutableList<E> list = asList;
        return list == null ? (asList = createAsList()) : list;
    }

    public ImmutableList<E> createAsList() {
        Object[] elements = new Object[size()];
        copyInto(elements, 0);
        return ImmutableList.fromArray(elements);
    }

    /** Copies the elements into dest from offset on and returns the index after the last one. */
    public int copyInto(Object[] dest, int offset) {
        // dest needs room for size() elements from offset on; for three elements copied at offset
        // 2 the result is 5.
        for (E e : this) {
            dest[offset++] = e;
        }
        return offset;
    }

    /** The backing array of an array-based collection, or null. */
    public Object[] internalArray() {
        // Null means there is no backing array; internalArrayStart and internalArrayEnd throw
        // unless a subclass overrides them.
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Each mutator is final and deprecated, so subclasses cannot re-enable changes and callers get
     * a compile warning.
     */
    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
