/*
 * Keeps a cursor that sits between elements: next reads at the cursor and then moves it forward,
 * previous moves it back and then reads, and the index methods report the cursor as ListIterator
 * expects.
 */
package app.core;

import java.util.NoSuchElementException;

/** Walks an ImmutableList by index, both ways, from a start position. */
public final class ReadOnlyListItr<E> extends ReadOnlyListIterator<E> {
    public final ImmutableList<E> list;
    /**
     * The cursor position, used as given. For example, on a list of 3 with position 3, hasNext is
     * false and previous returns index 2, leaving position at 2.
     */
    public int position;

    public ReadOnlyListItr(ImmutableList<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
