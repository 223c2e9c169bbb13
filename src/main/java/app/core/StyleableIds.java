package app.core;

import com.vividapplab.browser.plus.R;

/** Attribute sets of the project's own views. */
public class StyleableIds {
    /** progress colour, progress, background colour, style, stroke width. */
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
