package app.core;

/** The result a BaseHandler acts on: its payload. */
public class ResultMessage {
    public final Object payload;

    public ResultMessage(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
