package app.core;

import java.util.Arrays;

/** Array-based builder state: the first size slots of contents are the elements. */
public abstract class BuilderState {
    public Object[] contents = new Object[4];
    public int size;
    // Set once contents is handed out, so the next add copies the array first.
    public boolean forceCopy;

    /**
     * Grows to twice the length or minCapacity, whichever is larger: length 4 needing 5 gives 8,
     * needing 20 gives 20. A fresh array is no longer shared, so forceCopy resets.
     */
    public final void ensureRoomFor(int minCapacity) {
        if (contents.length < minCapacity) {
            contents = Arrays.copyOf(contents, Math.max(minCapacity, contents.length * 2));
            forceCopy = false;
        } else if (forceCopy) {
            contents = contents.clone();
            forceCopy = false;
        }
    }
}
