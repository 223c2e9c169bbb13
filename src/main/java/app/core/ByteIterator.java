/*
 * Iterates a ByteSequence from index 0 up to its size, which is read once at construction,
 * returning one byte per nextByte call.
 */
package app.core;

import java.util.NoSuchElementException;

public final class ByteIterator extends BaseByteIterator {
    public int position;
    public final int size;
    public final ByteSequence bytes;

    public ByteIterator(ByteSequence bytes) {
        super();
        this.position = 0;
        this.bytes = bytes;
        this.size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // Past the end it throws NoSuchElementException instead of reading out of range.
        if (i >= size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return bytes.byteAt(i);
    }
}
