/*
 * Builds a lookup table from Operation constants to case numbers 1 to 7, sized to the number of
 * Operation values.
 */
package app.core;

public final class OrdinalMap {
  /**
   * Each constant is used as a 1-based index, hence the minus one; slots never assigned keep 0.
   */
  public static final int[] ORDINAL_MAP =
      new int[MessageTypes.Operation.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time throws NoSuchFieldError
    // only for that slot, which stays 0, while the rest are still filled.
    try {
      ORDINAL_MAP[MessageTypes.Operation.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.NEW_BUILDER - 1] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.BUILD_MESSAGE_INFO - 1] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.GET_DEFAULT_INSTANCE - 1] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.GET_PARSER - 1] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      ORDINAL_MAP[MessageTypes.Operation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
