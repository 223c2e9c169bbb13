package app.core;

/** An ad operation that could not be done: its code and two details. */
public class AdException extends Exception {
    /**
     * code and detail sit beside the message that getMessage() gives.
     */
    public final String code;
    public final String detail;

    public AdException(String code, String message, String detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }
}
