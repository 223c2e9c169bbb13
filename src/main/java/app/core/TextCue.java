package app.core;

import android.text.Layout;

/**
 * A cue of text to show: its alignment, and its line and position in the viewport, each with a
 * type or anchor; Float.MIN_VALUE and Integer.MIN_VALUE mean unset.
 */
public class TextCue {
    public final CharSequence text;
    public final Layout.Alignment alignment;
    /**
     * How line is read depends on lineType.
     */
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float width;

    /**
     * Values are stored as given. The MIN_VALUE markers stay in place, so readers must check for
     * them.
     */
    public TextCue(CharSequence text, Layout.Alignment alignment, float line, int lineType, int lineAnchor,
            float position, int positionAnchor, float width) {
        this.text = text;
        this.alignment = alignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.width = width;
    }
}
