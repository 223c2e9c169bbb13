package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.Timeout;

/** Supplies bytes into a SegmentBuffer, within its timeout. */
public interface StreamSource extends Closeable {
    /** Reads up to byteCount bytes into sink; returns how many, or -1 at the end. */
    long read(SegmentBuffer sink, long byteCount) throws IOException;

    /**
     * Bounds how long a read may block.
     */
    Timeout timeout();
}
