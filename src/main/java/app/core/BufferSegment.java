package app.core;

/** One 8192-byte part of a SegmentBuffer: its bytes are data[pos] up to data[limit]. */
public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    /**
     * Holds pos ≤ limit ≤ SIZE. With pos 100 and limit 300, 200 bytes are readable.
     */
    public int limit;
}
