package app.core;

/** An error of the app with its numeric code (BaseApplication reports dropped messages with it). */
public class AppError extends Exception {
    public final int code;

    /**
     * The code travels with the message, so callers can branch without parsing the text.
     */
    public AppError(int code, String message) {
        super(message);
        this.code = code;
    }
}
