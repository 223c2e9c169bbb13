package app.core;

/** Gives a new instance each time. */
public interface InstanceProvider {
    /**
     * Must not hand back a shared object; each call yields a new instance.
     */
    Object get();
}
