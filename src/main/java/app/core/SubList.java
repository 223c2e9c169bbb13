/*
 * Presents part of another immutable list by shifting each index by offset.
 */
package app.core;

/** A view of length elements of a list, from offset on. */
public final class SubList<E> extends ImmutableList<E> {
    public final transient ImmutableList<E> list;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList<E> list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        // The index is checked against length, not the backing list's size. With offset 2 and
        // length 3, get(0) reads list.get(2) and get(3) throws.
        Preconditions.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
