package app.core;

/** An action run on one listener. */
public interface EventAction {
    /**
     * Receives the listener as Object; the action casts it as it needs.
     */
    void invoke(Object listener);
}
