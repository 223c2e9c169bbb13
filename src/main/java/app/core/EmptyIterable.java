/*
 * An Iterable whose every iterator is empty, so loops over it run zero times.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    public final Iterator<Object> iterator() {
        return java.util.Collections.emptyIterator();
    }
}
