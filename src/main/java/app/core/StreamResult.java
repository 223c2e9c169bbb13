package app.core;

/** What preparing a media period gives back to its callback. */
public final class StreamResult {
}
