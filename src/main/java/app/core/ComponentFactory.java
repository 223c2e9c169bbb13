/*
 * Builds components by class. create maps each known class to its constructor and hands every
 * other class to the base factory. The typed getters all go through create, and constructors that
 * need other components fetch them through those getters. Building YComponent therefore pulls in
 * PPComponent, which pulls in OOComponent, which pulls in QQComponent. Several constructors cast
 * the application to MainActivity2, so those classes can only be built when app is that type.
 */
package app.core;

public class ComponentFactory extends BaseFactory {

    public ComponentFactory(BaseApplication app) {
        super(app);
    }

    /**
     * Matching uses class identity (==), so a subclass of a listed class is not matched here and
     * falls through to super.create.
     */
    @Override
    public <T> T create(Class<T> cls, String key) {
        if (cls == WComponent.class) {
            return (T) new WComponent(app);
        } else if (cls == HComponent.class) {
            return (T) new HComponent(app);
        } else if (cls == YComponent.class) {
            // Dependency chain: YComponent needs PPComponent, PPComponent needs OOComponent and
            // OOComponent needs QQComponent, each obtained through its getter and so through
            // create again.
            return (T) new YComponent(app, getPPComponent());
        } else if (cls == PPComponent.class) {
            return (T) new PPComponent(getOOComponent(), app);
        } else if (cls == OOComponent.class) {
            return (T) new OOComponent(app, getQQComponent());
        } else if (cls == QQComponent.class) {
            return (T) new QQComponent();
        } else if (cls == ZComponent.class) {
            return (T) new ZComponent();
        } else if (cls == TComponent.class) {
            return (T) new TComponent();
        } else if (cls == PageState.class) {
            return (T) new PageState();
        } else if (cls == M3u8ItemDao.class) {
            return (T) new M3u8ItemDao(app);
        } else if (cls == M3u8DownloadDao.class) {
            return (T) new M3u8DownloadDao(app);
        } else if (cls == UComponent.class) {
            return (T) new UComponent(app);
        } else if (cls == XComponent.class) {
            return (T) new XComponent();
        } else if (cls == PComponent.class) {
            // This branch and the later ones that cast app to MainActivity2 throw
            // ClassCastException if the application is any other type.
            return (T) new PComponent(app, (MainActivity2) app);
        } else if (cls == NComponent.class) {
            return (T) new NComponent(app, (MainActivity2) app);
        } else if (cls == QComponent.class) {
            return (T) new QComponent(app, (MainActivity2) app);
        } else if (cls == OComponent.class) {
            return (T) new OComponent(app, (MainActivity2) app);
        } else if (cls == ItemQuery.class) {
            return (T) new ItemQuery(app, (MainActivity2) app);
        } else if (cls == PageVideoCache.class) {
            return (T) new PageVideoCache(app, (MainActivity2) app);
        } else if (cls == JComponent.class) {
            return (T) new JComponent();
        } else if (cls == IComponent.class) {
            return (T) new IComponent((MainActivity2) app);
        } else if (cls == VComponent.class) {
            return (T) new VComponent(app);
        } else if (cls == XFComponent.class) {
            // XFComponent is built on top of the component returned by getVComponent, which is a
            // VComponent typed as FeatureComponent.
            return (T) new XFComponent(getVComponent());
        } else if (cls == WFComponent.class) {
            return (T) new WFComponent((MainActivity2) app);
        } else if (cls == DownloadNotifier.class) {
            return (T) new DownloadNotifier(app);
        } else {
            // The key is passed only on this path, because none of the branches above use it.
            return super.create(cls, key);
        }
    }

    /**
     * Each getter below calls the one-argument create from the base factory; whether it caches
     * instances is decided there.
     */
    public XComponent getXComponent() {
        return create(XComponent.class);
    }

    /**
     * The return type is FeatureComponent rather than XFComponent, so callers only see that
     * interface.
     */
    public FeatureComponent getXFComponent() {
        return create(XFComponent.class);
    }

    public DownloadNotifier getDownloadNotifier() {
        return create(DownloadNotifier.class);
    }

    public final FeatureComponent getVComponent() {
        return create(VComponent.class);
    }

    public NComponent getNComponent() {
        return create(NComponent.class);
    }

    public M3u8DownloadDao getM3u8DownloadDao() {
        return create(M3u8DownloadDao.class);
    }

    public OComponent getOComponent() {
        return create(OComponent.class);
    }

    public M3u8ItemDao getM3u8ItemDao() {
        return create(M3u8ItemDao.class);
    }

    public IComponent getIComponent() {
        return create(IComponent.class);
    }

    public TComponent getTComponent() {
        return create(TComponent.class);
    }

    public UComponent getUComponent() {
        return create(UComponent.class);
    }

    public PComponent getPComponent() {
        return create(PComponent.class);
    }

    public final OOComponent getOOComponent() {
        return create(OOComponent.class);
    }

    public QComponent getQComponent() {
        return create(QComponent.class);
    }

    public final PPComponent getPPComponent() {
        return create(PPComponent.class);
    }

    public HComponent getHComponent() {
        return create(HComponent.class);
    }

    public final QQComponent getQQComponent() {
        return create(QQComponent.class);
    }

    public PageState getPageState() {
        return create(PageState.class);
    }

    public YComponent getYComponent() {
        return create(YComponent.class);
    }

    public WComponent getWComponent() {
        return create(WComponent.class);
    }

    public ItemQuery getItemQuery() {
        return create(ItemQuery.class);
    }

    public ZComponent getZComponent() {
        return create(ZComponent.class);
    }

    /** The download service, when it takes the download events. */
    public DownloadEventSink getDownloadSink() {
        // The download sink is looked up as the module registered under "video_download" and is
        // not built by create.
        Module service = app.getModule("video_download");
        // Returns null both when no such module exists and when the module does not take download
        // events.
        return service instanceof DownloadEventSink ? (DownloadEventSink) service : null;
    }

    /**
     * The classes requested from here to the end of the file are not matched in create, so they
     * are all built by super.create.
     */
    public AdLoader getAdLoader() {
        return create(AdLoader.class);
    }

    public M3u8DownloadList getM3u8DownloadList() {
        return create(M3u8DownloadList.class);
    }

    public ConfigStore getConfigStore() {
        return create(ConfigStore.class);
    }

    public EventLogger getEventLogger() {
        return create(EventLogger.class);
    }

    public PreferenceStore getPreferenceStore() {
        return create(PreferenceStore.class);
    }

    public CacheStore getCacheStore() {
        return create(CacheStore.class);
    }

    public DownloadList getDownloadList() {
        return create(DownloadList.class);
    }

    public PageVideoCache getPageVideoCache() {
        return create(PageVideoCache.class);
    }

    public CacheDirectories getCacheDirectories() {
        return create(CacheDirectories.class);
    }

    public TaskStore getTaskStore() {
        return create(TaskStore.class);
    }

    public MessageRouter getMessageRouter() {
        return create(MessageRouter.class);
    }

    public AppConfig getAppConfig() {
        return create(AppConfig.class);
    }

    public AppOptions getAppOptions() {
        return create(AppOptions.class);
    }

    public StartupState getStartupState() {
        return create(StartupState.class);
    }
}
