/*
 * Fills a static table at class initialisation so that a switch can map Operation constants to
 * case numbers 1 to 7. The table is sized by the count of Operation.values(), and any slot left
 * unassigned stays 0.
 */
package app.core;

/**
 * Maps the {@link MessageTypes.Operation} constants to switch case numbers.
 */
public final class MessageTypesOperationSwitchMap {
    public static final int[] switchMap =
                    new int[MessageTypes.Operation.values().length];

    static {
        // Each slot is indexed by the constant minus one, so a constant of value 1 lands in slot
        // 0. Each assignment has its own try, so a NoSuchFieldError for one constant leaves the
        // others set.
        try {
            switchMap[MessageTypes.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[MessageTypes.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
