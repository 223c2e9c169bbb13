package app.core;

/**
 * A view that shows a download's progress bar and its text.
 */
public interface ProgressIndicator {
    /**
     * Controls the bar only; the text has its own visibility setter.
     */
    void setProgressVisibility(int visibility);

    void setText(String text);

    void setTextVisibility(int visibility);
}
