package app.core;

/** A repository that ServiceFactory builds on a MediaRepository. */
public class FileRepository {
    public final BaseApplication app;
    public final MediaRepository media;
    public final AdManagerHandler adManager;

    /**
     * The constructor only stores the three collaborators; it does no other work.
     */
    public FileRepository(BaseApplication app, MediaRepository media, AdManagerHandler adManager) {
        this.app = app;
        this.media = media;
        this.adManager = adManager;
    }
}
