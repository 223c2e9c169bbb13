package app.core;

/** Text layout settings. */
public final class TextLayout {
    private TextLayout() {
    }

    /** Horizontal alignment of a line of text. */
    public enum Alignment {
        /**
         * Three horizontal alignments; there is no justified one.
         */
        LEFT_ALIGN, RIGHT_ALIGN, CENTER
    }
}
