package app.core;

/** Bytes being read, with a read position and a limit. */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Starts at position 0 with the limit at the end of the array.
     */
    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int getPosition() {
        return position;
    }

    public int limit() {
        return limit;
    }
}
