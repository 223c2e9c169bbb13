package app.core;

/**
 * The session handed to MainActivity2.attachSession.
 */
public class Session {
}
