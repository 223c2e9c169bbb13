package app.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The address / search field of the home and browser screens.
 */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text with the cursor at its end; null clears the field. */
    public void setEditText(String text) {
        setText(text == null ? "" : text);
        // length() is read after setText, so the cursor lands at the end of the new text.
        setSelection(length());
    }

    /** The typed text without surrounding blanks. */
    public String getTrimmedText() {
        // Returns an empty string rather than null when there is no text.
        return getText() == null ? "" : getText().toString().trim();
    }
}
