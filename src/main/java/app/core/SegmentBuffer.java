package app.core;

import java.util.ArrayList;

/** Bytes held in a list of segments; size counts them all. */
public final class SegmentBuffer {
    public final ArrayList<BufferSegment> segments = new ArrayList<>();
    public long size;

    /** The last segment, or a new one when it has less than minCapacity bytes of room. */
    public BufferSegment writableSegment(int minCapacity) {
        // minCapacity must fit in one segment: 1 to BufferSegment.SIZE, otherwise
        // IllegalArgumentException.
        if (minCapacity < 1 || minCapacity > BufferSegment.SIZE) {
            throw new IllegalArgumentException();
        }
        BufferSegment tail = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        // The room left is SIZE minus limit; e.g. a tail with limit SIZE - 10 asked for 16 bytes
        // gets a new segment.
        if (tail == null || tail.limit + minCapacity > BufferSegment.SIZE) {
            tail = new BufferSegment();
            segments.add(tail);
        }
        return tail;
    }

    /** Takes out every byte held. */
    public byte[] readByteArray() {
        // size is cast to int, so it must fit in an int and equal the bytes between pos and limit
        // over all segments.
        byte[] result = new byte[(int) size];
        int offset = 0;
        for (BufferSegment segment : segments) {
            int count = segment.limit - segment.pos;
            System.arraycopy(segment.data, segment.pos, result, offset, count);
            offset += count;
        }
        // Reading empties the buffer.
        segments.clear();
        size = 0;
        return result;
    }
}
