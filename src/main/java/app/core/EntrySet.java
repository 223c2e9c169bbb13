/*
 * Presents a map's entries as a read-only collection, backed by the given entries array and size.
 * Iteration and copying go through the list view that createAsList returns (an EntryAsList over
 * this set), while contains answers by looking the key up in the map itself.
 */
package app.core;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

public final class EntrySet<K, V> extends ImmutableCollection<Map.Entry<K, V>> {
    public final transient ImmutableMap<K, V> map;
    public final transient Object[] entries;
    public final transient int keyOffset;
    public final transient int size;

    public EntrySet(ImmutableMap<K, V> map, Object[] entries, int keyOffset, int size) {
        this.map = map;
        this.entries = entries;
        this.keyOffset = 0;
        this.size = size;
    }

    /**
     * Static accessors that let other code read the backing array and size without calling the
     * instance methods.
     */
    public static Object[] getEntries(EntrySet set) {
        return set.entries;
    }

    public static int getSize(EntrySet set) {
        return set.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean isPartialView() {
        // Reporting a partial view tells the collection framework that this set is a view over
        // shared storage.
        return true;
    }

    @Override
    public final int copyInto(Object[] dest, int offset) {
        return asImmutableList().copyInto(dest, offset);
    }

    @Override
    public final ReadOnlyIterator<Map.Entry<K, V>> iterator() {
        return (ReadOnlyIterator) asImmutableList().iterator();
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry whose value is null is never contained. Otherwise, membership requires the
        // value to equal the map's value for that key, so an entry with the right key but a
        // different value is rejected.
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final ImmutableList<Map.Entry<K, V>> createAsList() {
        return new EntryAsList(this);
    }
}
