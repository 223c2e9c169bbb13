package app.core;

/** The four modes, as int constants from 1; values() lists them in order. */
public final class Mode {
    /**
     * The values run 1 to 4; values() returns a new array in that order.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOURTH = 4;

    private Mode() {
    }

    public static int[] values() {
        return new int[] {FIRST, SECOND, THIRD, FOURTH};
    }
}
