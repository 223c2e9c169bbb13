package app.core;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class LazyList<E> extends AbstractList<E> {

    public static final LogHelper LOG = LogHelper.getLogger(LazyList.class);
    public Iterator<E> source;
    public List<E> cached;

    public LazyList(List<E> cached, Iterator<E> source) {
        this.cached = cached;
        this.source = source;
    }

    @Override
    public E get(int index) {
        // Items already cached are served directly; otherwise the source is pulled one item at a
        // time until the index is reached.
        if (cached.size() > index) {
            return cached.get(index);
        }
        if (source.hasNext()) {
            // 可能递归，最坏情况等于一次性add()至cached
            while (cached.size() <= index && source.hasNext()) {
                cached.add(source.next());
            }
            // The cache now reaches the index, or the source is spent and this call throws.
            return get(index);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public Iterator<E> iterator() {
        return new LazyListIterator<>(this);
    }

    /**
     * This will blow up the list (it is not lazy!),
     * because cached and source list will be merged at it is unclear if the source has more
     * elements.
     *
     * @return the complete and merged list.
     */
    @Override
    public int size() {
        LOG.debug("potentially expensive size() call");
        LOG.debug("blowup running");
        // Drains the source completely, so it never ends on an endless source.
        while (source.hasNext()) {
            cached.add(source.next());
        }
        return cached.size();
    }
}
