package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Parameters of an AES key: the IV size for AES-CTR (field 1), the tag size for AES-CMAC (field 2).
 */
public final class AesCtrParams extends ProtoMessage {
    private final int ivSize;
    private final int tagSize;

    public AesCtrParams(int ivSize, int tagSize) {
        this.ivSize = ivSize;
        this.tagSize = tagSize;
    }

    public static AesCtrParams parseFrom(ByteSequence bytes) {
        Map<Integer, Object> fields = readFields(bytes);
        // These field numbers match writeFields: IV size in 1, tag size in 2.
        return new AesCtrParams(intField(fields, 1), intField(fields, 2));
    }

    public int getIvSize() {
        return ivSize;
    }

    public int getTagSize() {
        return tagSize;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        // Both sizes are always written, even when a key type reads only one of them.
        writeInt(out, 1, ivSize);
        writeInt(out, 2, tagSize);
    }
}
