package app.core;

/** Owner of a seven-valued state. */
public final class StateOwner {
    private StateOwner() {
    }

    /** The states, as int constants from 1; values() lists them in order. */
    public static final class State {
        /**
         * The values start at 1, so 0 is none of the states.
         */
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;
        public static final int FIFTH = 5;
        public static final int SIXTH = 6;
        public static final int SEVENTH = 7;

        private State() {
        }

        /**
         * A new array on each call, so a caller may change it freely.
         */
        public static int[] values() {
            return new int[] {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};
        }
    }
}
