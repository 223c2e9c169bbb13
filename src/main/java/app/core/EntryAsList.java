package app.core;

/** The entries of an EntrySet as a list, read from the set's backing array. */
public final class EntryAsList<E> extends ImmutableList<E> {
    public final EntrySet set;

    public EntryAsList(EntrySet set) {
        this.set = set;
    }

    @Override
    public E get(int index) {
        // Bounded by the set's size, not by the array's length.
        Preconditions.checkElementIndex(index, size());
        return (E) EntrySet.getEntries(set)[index];
    }

    @Override
    public int size() {
        return EntrySet.getSize(set);
    }

    @Override
    public boolean isPartialView() {
        // A view over the set's array, not a copy of its own.
        return true;
    }
}
