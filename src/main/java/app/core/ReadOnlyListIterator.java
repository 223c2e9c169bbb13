/*
 * Makes add and set throw, and marks both final so that no subclass can allow changes again;
 * moving through the list is left to subclasses.
 */
package app.core;

import java.util.ListIterator;

/** List iterator whose set and add throw UnsupportedOperationException. */
public abstract class ReadOnlyListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
