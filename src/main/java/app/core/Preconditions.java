/*
 * Static guards that return their argument when it passes, so a check can wrap an assignment. When
 * a check fails, it throws NullPointerException, IllegalArgumentException or
 * IndexOutOfBoundsException.
 */
package app.core;

import android.text.TextUtils;

/**
 * Argument checks shared by the library pieces; each throws at once when its rule fails.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /**
     * Valid indexes run from 0 to size-1, so a size of 0 rejects every index.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of [0, " + size + ")");
        }
        return index;
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        // toIndex is exclusive and may equal size: for size 3, the range [3, 3) passes but [2, 4)
        // throws, and an empty range with fromIndex equal to toIndex is allowed.
        if (fromIndex < 0 || toIndex > size || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("range [" + fromIndex + ", " + toIndex + ") out of [0, " + size + "]");
        }
    }
}
