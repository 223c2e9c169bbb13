/*
 * Builds small read-only lists, sets and maps. It uses Android's array-backed ArraySet and
 * ArrayMap up to a size threshold and hashed collections above it. Fixed-size builders fill a
 * collection from newSet or newMap and wrap it unmodifiable, and empty or single-element cases use
 * the Collections singletons. Duplicate elements or keys collapse, so a result can be smaller than
 * its input.
 */
package app.core;

import android.util.ArrayMap;
import android.util.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionsFactory {
    @Deprecated
    public static <T> List<T> listOf(T... items) {
        if (items.length == 0) {
            return emptyList();
        }
        if (items.length != 1) {
            return Collections.unmodifiableList(Arrays.asList(items));
        }
        return singletonList(items[0]);
    }

    @Deprecated
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    @Deprecated
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @Deprecated
    public static <T> Set<T> setOf(T... items) {
        int length = items.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length == 1) {
            return Collections.singleton(items[0]);
        }
        if (length == 2) {
            Set<T> set = newSet(2, false);
            set.add(items[0]);
            set.add(items[1]);
            return Collections.unmodifiableSet(set);
        }
        if (length == 3) {
            // Java prefers the fixed-arity three-argument overload over varargs here, so this call
            // does not recurse.
            return setOf(items[0], items[1], items[2]);
        }
        if (length != 4) {
            Set<T> set = newSet(items.length, false);
            Collections.addAll(set, items);
            return Collections.unmodifiableSet(set);
        }
        Set<T> set = newSet(4, false);
        set.add(items[0]);
        set.add(items[1]);
        set.add(items[2]);
        set.add(items[3]);
        return Collections.unmodifiableSet(set);
    }

    @Deprecated
    public static <T> Set<T> setOf(T item1, T item2, T item3) {
        Set<T> set = newSet(3, false);
        set.add(item1);
        set.add(item2);
        set.add(item3);
        return Collections.unmodifiableSet(set);
    }

    /**
     * The threshold is 256 for plain sets and 128 for concurrent ones, and the flag also picks the
     * load factor. For example, newSet(200, true) gives HashSet(200, 0.75f), while newSet(200,
     * false) gives an ArraySet sized for 200.
     */
    public static <T> Set<T> newSet(int expectedSize, boolean concurrent) {
        int maxExpectedSize;
        float loadFactor = concurrent ? 0.75f : 1.0f;
        if (concurrent) {
            maxExpectedSize = 128;
        } else {
            maxExpectedSize = 256;
        }
        if (expectedSize <= maxExpectedSize) {
            return new ArraySet<>(expectedSize);
        }
        return new HashSet<>(expectedSize, loadFactor);
    }

    /**
     * Both arrays must have the same length. On a mismatch, three keys and two values throw "Key
     * and values array lengths not equal: 3 != 2". If a key repeats, the later value wins.
     */
    public static <K, V> Map<K, V> zipMap(K[] keys, V[] values) {
        int length = keys.length;
        if (length == values.length) {
            if (length == 0) {
                return Collections.emptyMap();
            }
            if (length != 1) {
                Map<K, V> map = newMap(keys.length, false);
                for (int i = 0; i < keys.length; i++) {
                    map.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(map);
            }
            return Collections.singletonMap(keys[0], values[0]);
        }
        StringBuilder sb = new StringBuilder(66);
        sb.append("Key and values array lengths not equal: ");
        sb.append(length);
        sb.append(" != ");
        sb.append(values.length);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * If keys repeat, later values replace earlier ones and the map holds fewer than three
     * entries.
     */
    public static <K, V> Map<K, V> mapOf(K key1, V val1, K key2, V val2, K key3, V val3) {
        Map<K, V> map = newMap(3, false);
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        return Collections.unmodifiableMap(map);
    }

    /**
     * Above 256 entries it uses a HashMap with load factor 1.0. Its table holds expectedSize
     * entries before any resize.
     */
    public static <K, V> Map<K, V> newMap(int expectedSize, boolean concurrent) {
        if (expectedSize <= 256) {
            return new ArrayMap<>(expectedSize);
        }
        return new HashMap<>(expectedSize, 1.0f);
    }
}
