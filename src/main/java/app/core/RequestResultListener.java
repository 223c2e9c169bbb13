package app.core;

/** Told the result of a request that a handler (BaseHandler, BaseEventHandler) ran for it. */
public interface RequestResultListener {
    void onResult(ItemType itemType, RequestInfo info, Object data);
}
