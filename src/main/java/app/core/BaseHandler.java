package app.core;

/**
 * Base of the handlers that act on a result message for a listener: handle calls onMessage and
 * tells the listener the outcome, a StatusItem with status 0 when it returned and 2 when it threw.
 */
public abstract class BaseHandler {
    public final BaseApplication app;
    public final RequestResultListener listener;

    public BaseHandler(BaseApplication app, RequestResultListener listener) {
        this.app = app;
        this.listener = listener;
    }

    public abstract void onMessage(ResultMessage resultMessage);

    /**
     * The listener hears the outcome either way. Only a RuntimeException becomes status 2. An
     * Error propagates and the listener is not told.
     */
    public void handle(ResultMessage message) {
        int status = 0;
        try {
            onMessage(message);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 2;
        }
        // With no listener the outcome is dropped.
        if (listener != null) {
            listener.onResult(new StatusItem(status), null, message.getPayload());
        }
    }
}
