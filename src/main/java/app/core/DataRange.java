package app.core;

import android.net.Uri;

/** A range of the data at a Uri: from position on, length bytes, or to the end when length is -1. */
public final class DataRange {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataRange(Uri uri) {
        this(uri, 0, -1);
    }

    public DataRange(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    /** The part of this range from offset on. */
    public DataRange subrange(long offset) {
        // Example: position 100, length 50 and offset 20 give position 120, length 30; a length of
        // -1 stays -1.
        return new DataRange(uri, position + offset, length == -1 ? -1 : length - offset);
    }
}
