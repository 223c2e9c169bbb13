/*
 * Holds int constants grouped as enums, each group with a values() method that lists its constants
 * from 1 to 7 in order. Operation is a non-final class so that LiteProtoMessage.Method can extend
 * it and inherit its constants. Its numbering matches LiteMessage.Operation one for one.
 */
package app.core;

/** Int-valued enums of lite messages; each values() lists its constants in order. */
public final class MessageTypes {
    private MessageTypes() {
    }

    /** What a lite message is asked to do. */
    public static class Operation {
        public static final int NEW_MUTABLE_INSTANCE = 1;
        public static final int NEW_BUILDER = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int GET_DEFAULT_INSTANCE = 4;
        public static final int GET_PARSER = 5;
        public static final int GET_MEMOIZED_IS_INITIALIZED = 6;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 7;

        /**
         * A new array is built on each call, so a caller can change the result without affecting
         * later callers.
         */
        public static int[] values() {
            return new int[] {NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE,
                    GET_PARSER, GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED};
        }
    }

    /** Seven message categories. */
    public static final class Category {
        public static final int ID_1 = 1;
        public static final int ID_2 = 2;
        public static final int ID_3 = 3;
        public static final int ID_4 = 4;
        public static final int ID_5 = 5;
        public static final int ID_6 = 6;
        public static final int ID_7 = 7;

        private Category() {
        }

        /**
         * As with Operation, each call returns a new array.
         */
        public static int[] values() {
            return new int[] {ID_1, ID_2, ID_3, ID_4, ID_5, ID_6, ID_7};
        }
    }
}
