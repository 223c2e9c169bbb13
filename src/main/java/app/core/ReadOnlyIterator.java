/*
 * Iterator base whose remove always throws, while subclasses supply hasNext and next.
 */
package app.core;

import java.util.Iterator;

public abstract class ReadOnlyIterator<T> implements Iterator<T> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
