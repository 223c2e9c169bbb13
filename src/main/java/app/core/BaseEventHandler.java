package app.core;

/**
 * Base of the handlers that act on an event for a listener: run calls handle and tells the
 * listener the outcome, a StatusItem with status 0 when handle returned and 2 when it threw.
 */
public abstract class BaseEventHandler {
    public final BaseApplication app;
    public final RequestResultListener listener;

    public BaseEventHandler(BaseApplication app, RequestResultListener listener) {
        this.app = app;
        this.listener = listener;
    }

    public abstract void handle(HandlerEvent event);

    public void run(HandlerEvent event) {
        int status = 0;
        try {
            handle(event);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 2;
        }
        // With a null listener, the outcome is not reported.
        if (listener != null) {
            listener.onResult(new StatusItem(status), new RequestInfo(event.what, event.getPayload()), event.getPayload());
        }
    }
}
