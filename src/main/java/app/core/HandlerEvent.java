package app.core;

/** What a BaseEventHandler acts on: a message id and its payload. */
public class HandlerEvent {
    /**
     * Both are fixed at construction; the reader casts the payload to whatever type it expects.
     */
    public final int what;
    public final Object payload;

    public HandlerEvent(int what, Object payload) {
        this.what = what;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
