/*
 * Holds a versioned AEAD key and converts it to and from the ProtoMessage field encoding:
 * parseFrom reads fields 1 and 2, and writeFields writes the same two numbers in that order.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * A ChaCha20-Poly1305 AEAD key: version (field 1) and the 32 key bytes (field 2).
 */
public final class AeadKey extends ProtoMessage {
    private final int version;
    private final ByteSequence keyValue;

    /**
     * Instances come only from the builder or from parseFrom.
     */
    private AeadKey(int version, ByteSequence keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static AeadKey parseFrom(ByteSequence bytes) {
        Map<Integer, Object> fields = readFields(bytes);
        return new AeadKey(intField(fields, 1), bytesField(fields, 2));
    }

    public int getVersion() {
        return version;
    }

    public ByteSequence getKeyValue() {
        return keyValue;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, version);
        writeBytes(out, 2, keyValue);
    }

    public static final class Builder {
        private int version;
        /**
         * An unset builder gives version 0 and ByteSequence.EMPTY.
         */
        private ByteSequence keyValue = ByteSequence.EMPTY;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setKeyValue(ByteSequence keyValue) {
            this.keyValue = keyValue;
            return this;
        }

        /**
         * Passes the values through as given; the length of keyValue is not checked here.
         */
        public AeadKey build() {
            return new AeadKey(version, keyValue);
        }
    }
}
