package app.core;

public class CategoryItemSaver extends BaseEventHandler {
    public CategoryItemSaver(BaseApplication app, RequestResultListener listener) {
        super(app, listener);
    }

    @Override
    public void handle(HandlerEvent event) {
        // Adds the event payload to the search index under the web-page type; the payload must be
        // a HistoryItem, or the cast throws.
        MainActivity2 main = (MainActivity2) this.app;
        WebPageType web = main.getBrowserState().getWebPageType();
        HistoryItem item = (HistoryItem) event.getPayload();
        main.getSearchIndex().add(web, item);
    }

}
