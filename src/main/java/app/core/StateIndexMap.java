/*
 * Maps StateOwner.State values to switch case numbers 1 to 7 in the order FOURTH, FIFTH, THIRD,
 * SIXTH, SEVENTH, FIRST, SECOND, so case 1 stands for FOURTH. Each index is the value minus one;
 * unset slots stay 0, and a NoSuchFieldError skips its slot.
 */
package app.core;

public final class StateIndexMap {
    public static final int[] indexMap = new int[StateOwner.State.values().length];

    static {
        try {
            indexMap[StateOwner.State.FOURTH - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.FIFTH - 1] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.THIRD - 1] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.SIXTH - 1] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.SEVENTH - 1] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.FIRST - 1] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            indexMap[StateOwner.State.SECOND - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
