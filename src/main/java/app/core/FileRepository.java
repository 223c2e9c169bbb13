package app.core;

/** A repository that ServiceFactory builds on a MediaRepository. */
public class FileRepository {
    public final BaseApplication app;
    public final MediaRepository media;
    public final AdManagerHandler options;

    public FileRepository(BaseApplication app, MediaRepository media, AdManagerHandler options) {
        this.app = app;
        this.media = media;
        this.options = options;
    }
}
