package app.core;

import static org.junit.Assert.*;

import android.util.ArrayMap;
import android.util.ArraySet;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionsTest {

    @Test
    public void immutableListsCopyCompareSliceAndIterate() {
        ImmutableList<String> list = ImmutableList.copyOf(new String[] {"a", "b", "c", "d"});
        assertEquals(Arrays.asList("a", "b", "c", "d"), list);
        assertEquals(list, new java.util.LinkedList<>(list));
        assertEquals(Arrays.asList("a", "b", "c", "d").hashCode(), list.hashCode());
        assertEquals(2, list.indexOf("c"));
        assertEquals(-1, list.indexOf(null));
        List<String> sub = list.subList(1, 3);
        assertEquals(Arrays.asList("b", "c"), sub);
        // A subList covering the whole range returns the list itself.
        assertSame(list, list.subList(0, 4));
        // A partial subList is a view. Copying it gives a new compact list, while copying a full
        // list returns the same instance.
        assertTrue(((ImmutableList<String>) sub).isPartialView());
        assertNotSame(sub, ImmutableList.copyOf(sub));
        assertEquals(sub, ImmutableList.copyOf(sub));
        assertSame(list, ImmutableList.copyOf(list));
        // A plain Iterable, not a Collection, so the copy goes through the iterator.
        Iterable<String> plain = () -> Arrays.asList("p", "q", "r").iterator();
        assertEquals(Arrays.asList("p", "q", "r"), ImmutableList.copyOf(plain));
        // An empty list iterates without failing.
        assertFalse(ImmutableList.empty().iterator().hasNext());
        assertFalse(ImmutableList.copyOf(new ArrayList<>()).listIterator(0).hasNext());
        Iterator<String> it = list.iterator();
        StringBuilder sb = new StringBuilder();
        while (it.hasNext()) {
            sb.append(it.next());
        }
        assertEquals("abcd", sb.toString());
        // listIterator(4) starts after the last element, so previous() gives "d".
        assertEquals("d", list.listIterator(4).previous());
    }

    @Test
    public void immutableListsRefuseNullsAndMutation() {
        try {
            ImmutableList.copyOf(Arrays.asList("a", null));
            fail();
        } catch (NullPointerException e) {
            // The message names the index of the first null. The iterator path counts the same way
            // and reports index 2.
            assertEquals("at index 1", e.getMessage());
        }
        try {
            ImmutableList.copyOf((Iterable<String>) () -> Arrays.asList("a", "b", null).iterator());
            fail();
        } catch (NullPointerException e) {
            assertEquals("at index 2", e.getMessage());
        }
        ImmutableList<String> one = ImmutableList.of("a");
        for (Runnable mutator : new Runnable[] {() -> one.add("b"), () -> one.remove(0), () -> one.clear(),
                () -> one.set(0, "b"), () -> one.iterator().remove(), () -> one.listIterator().set("b")}) {
            try {
                mutator.run();
                fail();
            } catch (UnsupportedOperationException expected) { }
        }
        try {
            one.get(1);
            fail();
        } catch (IndexOutOfBoundsException expected) { }
    }

    @Test
    public void entrySetLooksUpItsMap() {
        Map.Entry<String, Integer> a = new AbstractMap.SimpleImmutableEntry<>("a", 1);
        Map.Entry<String, Integer> b = new AbstractMap.SimpleImmutableEntry<>("b", 2);
        // The backing array is longer than the count. The trailing null lies outside 0..2 and must
        // not appear in size, iteration, the list or toArray.
        EntrySet<String, Integer> set = new EntrySet<>(ImmutableMap.of("a", 1, "b", 2), new Object[] {a, b, null}, 0, 2);
        assertEquals(2, set.size());
        // The value is checked against the map, so ("b", 3) fails although the key exists. A
        // non-entry argument returns false.
        assertTrue(set.contains(new AbstractMap.SimpleEntry<>("b", 2)));
        assertFalse(set.contains(new AbstractMap.SimpleEntry<>("b", 3)));
        assertFalse(set.contains("b"));
        assertEquals(Arrays.asList(a, b), new ArrayList<>(set));
        assertEquals(Arrays.asList(a, b), set.asImmutableList());
        assertArrayEquals(new Object[] {a, b}, set.toArray());
    }

    @Test
    public void smallCollectionsPickTheirBackingBySize() {
        assertEquals(Arrays.asList(1, 2), CollectionsFactory.listOf(1, 2));
        assertTrue(CollectionsFactory.listOf().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), CollectionsFactory.setOf(1, 2, 3, 3, 2));
        assertEquals(4, CollectionsFactory.setOf(1, 2, 3, 4).size());
        // 256 is the largest size still given array-backed storage; 257 is not. The true flag
        // forces a HashSet even at 200.
        assertTrue(CollectionsFactory.newSet(256, false) instanceof ArraySet);
        assertTrue(CollectionsFactory.newSet(200, true) instanceof HashSet);
        assertTrue(CollectionsFactory.newMap(256, false) instanceof ArrayMap);
        assertFalse(CollectionsFactory.newMap(257, false) instanceof ArrayMap);
        // Duplicate keys keep the later value, so "a" maps to 3.
        Map<String, Integer> zipped = CollectionsFactory.zipMap(new String[] {"a", "b", "a"}, new Integer[] {1, 2, 3});
        assertEquals(2, zipped.size());
        assertEquals(Integer.valueOf(3), zipped.get("a"));
        try {
            CollectionsFactory.zipMap(new String[] {"a", "b", "c"}, new Integer[] {1, 2});
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Key and values array lengths not equal: 3 != 2", e.getMessage());
        }
        Map<String, Integer> three = CollectionsFactory.mapOf("a", 1, "b", 2, "a", 3);
        assertEquals(2, three.size());
        try {
            three.put("c", 4);
            fail();
        } catch (UnsupportedOperationException expected) { }
    }

    @Test
    public void lazyListPullsOnlyAsFarAsRead() {
        Iterator<Integer> source = Arrays.asList(10, 20, 30, 40).iterator();
        LazyList<Integer> lazy = new LazyList<>(new ArrayList<>(), source);
        // get(1) pulls exactly two elements. Iterating from the start reads the cache without
        // pulling, and size() drains the rest.
        assertEquals(Integer.valueOf(20), lazy.get(1));
        assertEquals(2, lazy.cached.size());
        Iterator<Integer> it = lazy.iterator();
        assertEquals(Integer.valueOf(10), it.next());
        assertEquals(2, lazy.cached.size());
        assertEquals(4, lazy.size());
        assertFalse(source.hasNext());
        try {
            lazy.get(4);
            fail();
        } catch (java.util.NoSuchElementException expected) { }
        // 300,000 elements: a deep index on a long source must still be reached.
        Iterator<Integer> longSource = java.util.stream.IntStream.range(0, 300_000).boxed().iterator();
        assertEquals(Integer.valueOf(299_999), new LazyList<>(new ArrayList<>(), longSource).get(299_999));
    }
}
