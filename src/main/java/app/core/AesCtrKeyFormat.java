/*
 * Holds the parameters and size of a new AES-CTR key and turns it into and out of numbered fields:
 * parse reads field 1 as a nested AesCtrParams and field 2 as an int, and writeFields writes them
 * back in that order.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * The format of a new AES-CTR key: its parameters (field 1) and key size in bytes (field 2).
 */
public final class AesCtrKeyFormat extends ProtoMessage {
    private final AesCtrParams params;
    private final int keySize;

    public AesCtrKeyFormat(AesCtrParams params, int keySize) {
        this.params = params;
        this.keySize = keySize;
    }

    /**
     * The registry argument is never read.
     */
    public static AesCtrKeyFormat parse(ByteSequence bytes, ExtensionRegistry registry) {
        Map<Integer, Object> fields = readFields(bytes);
        return new AesCtrKeyFormat(AesCtrParams.parseFrom(bytesField(fields, 1)), intField(fields, 2));
    }

    public AesCtrParams getParams() {
        return params;
    }

    public int getKeySize() {
        return keySize;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeMessage(out, 1, params);
        writeInt(out, 2, keySize);
    }
}
