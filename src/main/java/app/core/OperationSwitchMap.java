/*
 * Operation codes are used minus one as indexes, so an operation whose code is 1 fills index 0,
 * and unassigned slots stay 0. Each assignment sits in its own try, so a missing constant raises
 * NoSuchFieldError for that entry only and class loading goes on.
 */
package app.core;

// Maps each message operation code to its switch case number.
public final class OperationSwitchMap {
    public static final int[] indexes = new int[LiteMessage.Operation.all().length];

    static {
        try {
            indexes[LiteMessage.Operation.NEW_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.BUILD_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.GET_INIT_FLAG - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[LiteMessage.Operation.SET_INIT_FLAG - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
