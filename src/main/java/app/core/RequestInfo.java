package app.core;

/** What a result answers: the request's message id and payload. */
public class RequestInfo {
    public final int what;
    public final Object payload;

    public RequestInfo(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }
}
