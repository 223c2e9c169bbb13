/*
 * Wraps a byte array that never leaves the class: copyFrom clones what comes in and toByteArray
 * clones what goes out, so callers cannot change the held bytes; equality and hash depend on
 * content alone.
 */
package app.core;

import java.util.Arrays;

/**
 * Immutable bytes, such as key material.
 */
public final class ByteSequence implements Iterable<Byte> {
    public static final ByteSequence EMPTY = new ByteSequence(new byte[0]);

    private final byte[] bytes;

    /**
     * Keeps the array without copying; only copyFrom and EMPTY reach this constructor, each with
     * an array that nothing else holds.
     */
    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] bytes) {
        return new ByteSequence(bytes.clone());
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public ByteIterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
