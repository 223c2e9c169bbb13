package app.core;

import java.util.Iterator;

/** Collects elements for an ImmutableList; a null element is refused with its index. */
public final class ElementBuilder extends BuilderState {

    public ElementBuilder add(Object element) {
        // Checked before growing, so a refused null leaves size and contents unchanged; the index
        // is where it would have gone.
        ElementChecks.checkElementNotNull(element, size);
        ensureRoomFor(size + 1);
        contents[size++] = element;
        return this;
    }

    public ElementBuilder addAll(Iterator<?> elements) {
        while (elements.hasNext()) {
            // Stops at the first null, keeping the elements added before it.
            add(elements.next());
        }
        return this;
    }
}
