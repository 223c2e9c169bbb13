/*
 * toByteSequence has the subclass's writeFields fill a buffer through the writeInt, writeBytes and
 * writeMessage helpers, then returns the bytes. Parsing runs the other way: readFields splits the
 * bytes into a map from field number to raw value. intField and bytesField then turn map entries
 * into Java values, with defaults for fields that are missing or of the wrong wire type. Only wire
 * types 0 and 2 are understood.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the key messages: each serializes its fields in the protobuf wire format (varint and
 * length-delimited fields; fields at their default value are left out).
 */
public abstract class ProtoMessage implements LiteMessage {
    protected abstract void writeFields(ByteArrayOutputStream out);

    @Override
    public final ByteSequence toByteSequence() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeFields(out);
        return ByteSequence.copyFrom(out.toByteArray());
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Seven bits go into each byte, lowest group first, with the high bit set on every byte
        // but the last; for example, 300 is written as 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    protected static void writeInt(ByteArrayOutputStream out, int field, int value) {
        if (value != 0) {
            // The tag is field << 3 with wire type 0; a negative int is sign-extended to a long,
            // so it takes ten bytes.
            writeVarint(out, field << 3);
            writeVarint(out, value);
        }
    }

    protected static void writeBytes(ByteArrayOutputStream out, int field, ByteSequence value) {
        if (value != null && value.size() != 0) {
            // Writes the tag with wire type 2, then the byte count, then the bytes; for field 2
            // the tag byte is 0x12.
            writeVarint(out, field << 3 | 2);
            writeVarint(out, value.size());
            out.write(value.toByteArray(), 0, value.size());
        }
    }

    protected static void writeMessage(ByteArrayOutputStream out, int field, ProtoMessage value) {
        if (value != null) {
            // The nested message is serialized first so its length is known; unlike writeBytes, an
            // empty nested message is still written as a tag and a zero length.
            byte[] bytes = value.toByteSequence().toByteArray();
            writeVarint(out, field << 3 | 2);
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }

    /**
     * Reads the fields by number: a varint as a Long, a length-delimited field as a ByteSequence.
     * Malformed input throws IllegalArgumentException.
     */
    protected static Map<Integer, Object> readFields(ByteSequence input) {
        byte[] bytes = input.toByteArray();
        Map<Integer, Object> fields = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < bytes.length) {
            long tag = readVarint(bytes, pos);
            int field = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                // A field number that appears again overwrites the earlier value, so the last
                // occurrence wins.
                fields.put(field, readVarint(bytes, pos));
            } else if (wireType == 2) {
                long length = readVarint(bytes, pos);
                // The length is checked against the bytes left before allocating; a varint length
                // above Long.MAX_VALUE comes out negative and is rejected here as well.
                if (length < 0 || length > bytes.length - pos[0]) {
                    throw new IllegalArgumentException("truncated message");
                }
                byte[] value = new byte[(int) length];
                System.arraycopy(bytes, pos[0], value, 0, value.length);
                pos[0] += value.length;
                fields.put(field, ByteSequence.copyFrom(value));
            } else {
                throw new IllegalArgumentException("unsupported wire type " + wireType);
            }
        }
        return fields;
    }

    private static long readVarint(byte[] bytes, int[] pos) {
        long value = 0;
        // At most ten bytes are read (shifts 0 to 63), so an eleventh continuation byte makes the
        // varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= bytes.length) {
                throw new IllegalArgumentException("truncated message");
            }
            byte b = bytes[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("malformed varint");
    }

    protected static int intField(Map<Integer, Object> fields, int field) {
        Object value = fields.get(field);
        // Narrowing the long to int keeps its low 32 bits, which undoes the sign extension of a
        // negative value written by writeInt.
        return value instanceof Long ? (int) (long) (Long) value : 0;
    }

    protected static ByteSequence bytesField(Map<Integer, Object> fields, int field) {
        Object value = fields.get(field);
        return value instanceof ByteSequence ? (ByteSequence) value : ByteSequence.EMPTY;
    }
}
