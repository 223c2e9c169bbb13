/*
 * Read-only random-access List built on size() and get(i). Every mutator throws
 * UnsupportedOperationException. equals and hashCode follow the java.util.List rules, so it
 * compares equal to any List with the same elements in order. Factories wrap element arrays in
 * ImmutableArrayList and return the shared EMPTY instance for zero length. The of and copyOf paths
 * shown null-check each element before wrapping. Iteration, contains and subList all route through
 * listIterator, indexOf and subListRange.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import com.google.common.base.Objects;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * One shared iterator at position 0 over EMPTY, returned by listIterator for every empty list.
     */
    public static final ReadOnlyListIterator<Object> EMPTY_ITERATOR = new ReadOnlyListItr<>(ImmutableArrayList.EMPTY, 0);

    /**
     * Rejects a null element before wrapping the one-slot array.
     */
    public static <E> ImmutableList<E> of(E e) {
        Object[] elements = {e};
        ElementChecks.checkElementNotNull(elements[0], 0);
        return fromArray(elements, 1);
    }

    /**
     * Runs no null check; the caller must supply non-null elements.
     */
    public static <E> ImmutableList<E> fromArray(Object[] elements) {
        return fromArray(elements, elements.length);
    }

    public static <E> ImmutableList<E> empty() {
        return (ImmutableList<E>) ImmutableArrayList.EMPTY;
    }

    @Override
    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ReadOnlyIterator<E> immutableIterator() {
        // The cast holds because listIterator returns either EMPTY_ITERATOR or a ReadOnlyListItr.
        return (ReadOnlyListIterator) listIterator();
    }

    @Override
    public boolean contains(Object object) {
        // Because indexOf returns -1 for null, contains(null) is false.
        return indexOf(object) >= 0;
    }

    @Override
    public boolean equals(Object other) {
        Preconditions.checkNotNull(this);
        if (other == this) {
            return true;
        }
        // Only another List of equal size can match. RandomAccess lists are compared index by
        // index, others by iterator. The final !it.hasNext() rejects a list whose iterator yields
        // more items than its size claims. Example: this [1,2] against a LinkedList [1,2] is true,
        // and against [1,2,3] is false at the size check.
        if (other instanceof List) {
            List list = (List) other;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = list.iterator();
                for (int index = 0; index < size; index++) {
                    if (!it.hasNext() || !Objects.equal(get(index), it.next())) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Same formula as List.hashCode, starting at 1. The double ~ leaves the value
            // unchanged, and overflow wraps. Example [1,2]: 1*31+1=32, then 32*31+2=994. A null
            // element would throw here.
            hash = ~~((hash * 31) + get(index).hashCode());
        }
        return hash;
    }

    @Override
    public int indexOf(Object object) {
        // Null never matches, since the factories here reject null elements.
        if (object == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (i < size) {
            if (object.equals(get(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return immutableIterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (object.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator(int index) {
        // Accepts 0..size inclusive and throws IndexOutOfBoundsException outside that range. For
        // size 3, index 3 is allowed and starts past the last element.
        com.google.common.base.Preconditions.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ReadOnlyListItr<>(this, index);
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return subListRange(fromIndex, toIndex);
    }

    /**
     * A length of zero always returns the shared empty instance. Otherwise the list holds the first
     * length array slots.
     */
    public static <E> ImmutableList<E> fromArray(Object[] elements, int length) {
        if (length == 0) {
            return (ImmutableList<E>) ImmutableArrayList.EMPTY;
        }
        return new ImmutableArrayList<>(elements, length);
    }

    /**
     * Three paths. An ImmutableCollection is returned as its list, copied into a new array only
     * when that list is a partial view. Another Collection is copied with toArray and null-checked
     * per index. A plain Iterable returns EMPTY for none, of(x) for one, or collects through
     * ElementBuilder for more.
     */
    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> iterable) {
        Object[] array;
        Preconditions.checkNotNull(iterable);
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            if (collection instanceof ImmutableCollection) {
                ImmutableList<E> list = ((ImmutableCollection) collection).asImmutableList();
                if (list.isPartialView()) {
                    Object[] copied = list.toArray();
                    return fromArray(copied, copied.length);
                }
                return list;
            }
            array = collection.toArray();
            int length = array.length;
            int i = 0;
                while (i < length) {
                    Object element = array[i];
                    ElementChecks.checkElementNotNull(element, i);
                    i++;
                }
        } else {
            Iterator<? extends E> it = iterable.iterator();
            if (!it.hasNext()) {
                return (ImmutableList<E>) ImmutableArrayList.EMPTY;
            }
            E next = it.next();
            if (!it.hasNext()) {
                return of(next);
            }
            ElementBuilder elementBuilder = new ElementBuilder();
            elementBuilder.add(next);
            elementBuilder.addAll(it);
            // Set after the builder is filled, so its contents and size are handed straight to
            // fromArray.
            elementBuilder.forceCopy = true;
            return fromArray(elementBuilder.contents, elementBuilder.size);
        }
        return fromArray(array, array.length);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    public static <E extends Object> ImmutableList<E> copyOf(E[] source) {
        if (source.length == 0) {
            return (ImmutableList<E>) ImmutableArrayList.EMPTY;
        }
        // The clone is a shallow copy, so later writes to source do not change this list. Each
        // slot is then null-checked, with its index reported.
        Object[] elements = source.clone();
        int length = elements.length;
        int i = 0;
            while (i < length) {
                Object element = elements[i];
                ElementChecks.checkElementNotNull(element, i);
                i++;
            }
        return fromArray(elements, elements.length);
    }

    /**
     * Checks 0 <= fromIndex <= toIndex <= size. The full range returns this, an empty range
     * returns EMPTY, and anything else returns a SubList view. Example: size 5 with (1,3) gives a
     * view starting at 1 with length 2. (0,5) gives this.
     */
    public ImmutableList<E> subListRange(int fromIndex, int toIndex) {
        Preconditions.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return (ImmutableList<E>) ImmutableArrayList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public int copyInto(Object[] dest, int offset) {
        int size = size();
        for (int index = 0; index < size; index++) {
            dest[offset + index] = get(index);
        }
        return offset + size;
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }
}
