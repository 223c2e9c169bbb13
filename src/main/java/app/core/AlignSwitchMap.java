/*
 * Maps each TextLayout.Alignment ordinal to switch case number 1, 2 or 3; constants not listed
 * keep 0.
 */
package app.core;

/**
 * 对齐方式枚举到switch分支编号的映射表
 */
public class AlignSwitchMap {
    public static final int[] ALIGNMENT_CASES = new int[TextLayout.Alignment.values().length];

    static {
        // A missing constant throws NoSuchFieldError, which is swallowed so the others still get
        // numbers.
        try {
            ALIGNMENT_CASES[TextLayout.Alignment.LEFT_ALIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ALIGNMENT_CASES[TextLayout.Alignment.RIGHT_ALIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ALIGNMENT_CASES[TextLayout.Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
