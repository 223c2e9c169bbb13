package app.core;

/**
 * A message that serializes to bytes.
 */
public interface LiteMessage {
    ByteSequence toByteSequence();

    /** The operations of a lite message, as int constants from 1; all() lists them in order. */
    final class Operation {
        /**
         * The values run 1 to 7 in order, so all()[n - 1] == n.
         */
        public static final int NEW_INSTANCE = 1;
        public static final int NEW_BUILDER = 2;
        public static final int BUILD_INFO = 3;
        public static final int DEFAULT_INSTANCE = 4;
        public static final int PARSER = 5;
        public static final int GET_INIT_FLAG = 6;
        public static final int SET_INIT_FLAG = 7;

        private Operation() {
        }

        /**
         * Returns a new array on each call, so a caller may change it freely.
         */
        public static int[] all() {
            return new int[] {NEW_INSTANCE, NEW_BUILDER, BUILD_INFO, DEFAULT_INSTANCE, PARSER, GET_INIT_FLAG, SET_INIT_FLAG};
        }
    }
}
