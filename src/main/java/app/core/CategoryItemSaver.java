package app.core;

public class CategoryItemSaver extends BaseEventHandler {
    public CategoryItemSaver(BaseApplication app, ResultListener2 listener) {
        super(app, listener);
    }

    @Override
    public void handle(HandlerEvent event) {
        // Adds the event payload to the search index under the web-page type; the payload must be
        // a HistoryItem, or the cast throws.
        MainActivity2 A = (MainActivity2) this.app;
        WebPageType web = A .getBrowserState().getWebPageType();
        HistoryItem item = (HistoryItem) event.getPayload();
        A .getSearchIndex().add(web, item);
    }

}
