package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of names that selects elements; "*" matches any one name. A selector bound to the names
 * walked so far, applied to an element, keeps that element.
 */
public final class Selector {
    public final List<String> keys;
    public Element element;

    public Selector(String... keys) {
        // Arrays.asList gives a fixed-size list, which is why bind copies it before adding.
        this.keys = Arrays.asList(keys);
    }

    public Selector(List<String> keys, Element element) {
        this.keys = keys;
        this.element = element;
    }

    /** Whether the name at this depth is the last key of the path and matches it. */
    public boolean matches(String name, int depth) {
        // Only the last depth can match; any other depth returns false.
        if (depth != keys.size() - 1) {
            return false;
        }
        String key = keys.get(depth);
        return key.equals("*") || key.equals(name);
    }

    public Selector bind(String name) {
        List<String> bound = new ArrayList<>(keys);
        bound.add(name);
        // The bound selector keeps this one's element.
        return new Selector(bound, element);
    }

    public Selector apply(Element element) {
        return new Selector(keys, element);
    }
}
