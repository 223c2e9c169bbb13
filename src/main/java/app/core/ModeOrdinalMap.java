/*
 * Table that maps each Category ID constant, minus one, to a fixed number from 1 to 7. The array
 * is sized by the count of Category values, and any slot not assigned stays 0. Each assignment has
 * its own NoSuchFieldError catch, so a constant missing at runtime skips only its own line and the
 * class still initializes.
 */
package app.core;

public final class ModeOrdinalMap {
    public static final int[] ordinals = new int[MessageTypes.Category.values().length];

    static {
        try {
            ordinals[MessageTypes.Category.ID_1 - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_2 - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_3 - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_4 - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_5 - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_6 - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[MessageTypes.Category.ID_7 - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
