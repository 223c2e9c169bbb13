/*
 * Maps Mode values to switch case numbers 1 to 4. Each index is a value minus one, and slots that
 * are not set stay 0. A NoSuchFieldError leaves its slot unset instead of failing class setup.
 */
package app.core;

public final class ModeIndexMap {
    public static final int[] indexMap = new int[Mode.values().length];

    static {
        try {
            indexMap[Mode.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[Mode.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[Mode.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[Mode.FOURTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
