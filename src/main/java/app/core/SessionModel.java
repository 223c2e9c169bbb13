package app.core;

/** The session's data, kept once in the DataRepository. */
public class SessionModel {
}
