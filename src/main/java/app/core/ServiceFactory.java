/*
 * Builds repository objects on request by matching the requested class, passing each the
 * application held by the base factory and, for some, the shared ad manager handler. Each match
 * constructs a new instance, so callers receive separate objects rather than a shared one.
 */
package app.core;

public class ServiceFactory extends BaseFactory {
    public AdManagerHandler adManager;

    public ServiceFactory(BaseApplication baseApplication, AdManagerHandler adManager) {
        super(baseApplication);
        this.adManager = adManager;
    }

    @Override
    public <T> T getService(Class<T> cls, String type) {
        // Matching uses class identity, so a subclass or interface of a listed type falls through
        // to null.
        if (cls == OptionsRepository.class) {
            return (T) new OptionsRepository(app);
        }
        if (cls == DataRepository.class) {
            return (T) new DataRepository();
        }
        if (cls == ContextAware.class) {
            return (T) new ContextAware(app);
        }
        if (cls == FileRepository.class) {
            // Building a file repository also builds a fresh media repository, which in turn
            // builds a fresh list repository, so one request creates three objects.
            return (T) new FileRepository(app, getMediaRepository(), adManager);
        }
        if (cls == MediaRepository.class) {
            return (T) new MediaRepository(getListRepository(), app, adManager);
        }
        if (cls == ListRepository.class) {
            return (T) new ListRepository(app, new ListHelper());
        }
        if (cls == QueryRepository.class) {
            return (T) new QueryRepository(app, adManager);
        }
        if (cls == HistoryRepository.class) {
            return (T) new HistoryRepository(app, adManager);
        }
        // Unlisted classes yield null, which callers must check before use.
        return null;
    }

    public FileRepository getFileRepository() {
        return getService(FileRepository.class);
    }

    public OptionsRepository getOptionsRepository() {
        return getService(OptionsRepository.class);
    }

    public QueryRepository getQueryRepository() {
        return getService(QueryRepository.class);
    }

    public DataRepository getDataRepository() {
        return getService(DataRepository.class);
    }

    public ListRepository getListRepository() {
        return getService(ListRepository.class);
    }

    public MediaRepository getMediaRepository() {
        return getService(MediaRepository.class);
    }

    public HistoryRepository getHistoryRepository() {
        return getService(HistoryRepository.class);
    }

}
