package app.core;

/** The track groups a media period exposes. */
public final class TrackGroupList {

    /** One track group of the list. */
    public static final class Entry {
    }
}
