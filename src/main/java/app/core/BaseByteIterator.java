package app.core;

import java.util.Iterator;

/**
 * An iterator over bytes that hands them out unboxed through nextByte; removal is not supported.
 */
public abstract class BaseByteIterator implements Iterator<Byte> {
    public abstract byte nextByte();

    @Override
    public final Byte next() {
        // Autoboxes each byte; callers that want no boxing use nextByte.
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
