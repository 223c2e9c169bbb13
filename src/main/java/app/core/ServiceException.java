/*
 * A checked failure that carries a numeric code and a sub-code. The shorter constructors fill in 0
 * for the missing codes and null for a missing message.
 */
package app.core;

/**
 * A service call that failed, with its error code.
 */
public class ServiceException extends Exception {
    public final int code;
    public final int subCode;

    public ServiceException() {
        this(0, 0, null);
    }

    public ServiceException(int code, String message) {
        this(code, 0, message);
    }

    public ServiceException(int code, int subCode, String message) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }
}
