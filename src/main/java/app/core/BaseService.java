package app.core;

/**
 * Base of a local service: the host that does its network work and the Application.
 */
public abstract class BaseService {
    /**
     * Set once at construction; neither may be swapped later.
     */
    public final ServiceHost host;
    public final BaseApplication application;

    public BaseService(ServiceHost host, BaseApplication application) {
        this.host = host;
        this.application = application;
    }
}
