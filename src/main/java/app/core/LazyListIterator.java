package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates a LazyList, pulling from its source only as far as next() goes. */
public final class LazyListIterator<E> implements Iterator<E> {
    public final LazyList<E> list;
    /**
     * Starts at 0. Each iterator keeps its own position over the list's shared cache.
     */
    public int index;

    public LazyListIterator(LazyList<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        // Reads the shared cache, so elements another iterator already pulled are not pulled from
        // the source again.
        return index < list.cached.size() || list.source.hasNext();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
