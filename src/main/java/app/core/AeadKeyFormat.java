package app.core;

import java.io.ByteArrayOutputStream;

/**
 * The format of a new 32-byte AEAD key; it has no fields, as the key size is fixed.
 */
public final class AeadKeyFormat extends ProtoMessage {
    public static AeadKeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) {
        // Any fields that are read are dropped, because this format keeps none.
        readFields(bytes);
        return new AeadKeyFormat();
    }

    /**
     * Nothing is written, so the serialized format is empty.
     */
    @Override
    protected void writeFields(ByteArrayOutputStream out) {
    }
}
