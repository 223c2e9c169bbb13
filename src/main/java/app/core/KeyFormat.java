/*
 * Holds an immutable AES key message and converts it to and from field-numbered bytes. parseFrom
 * reads the field map and parses the nested parameters only when field 2 is present, and
 * writeFields writes the four fields in number order. The Builder collects values and merges
 * another message field by field, so only that message's non-default fields overwrite.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * An AES key message: version (field 1), parameters (field 2), key bytes (field 3) and, in a key
 * format, the size of the key to make (field 4).
 */
public final class KeyFormat extends AbstractLiteMessage<KeyFormat, KeyFormat.Builder> {
    /**
     * Version 0, no parameters, empty key bytes and size 0: the same values that internalMergeFrom
     * treats as unset.
     */
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat(0, null, ByteSequence.EMPTY, 0);

    private final int version;
    private final AesCtrParams params;
    private final ByteSequence keyValue;
    private final int keySize;

    private KeyFormat(int version, AesCtrParams params, ByteSequence keyValue, int keySize) {
        this.version = version;
        this.params = params;
        this.keyValue = keyValue;
        this.keySize = keySize;
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static KeyFormat parseFrom(ByteSequence bytes, ExtensionRegistry registry) {
        Map<Integer, Object> fields = readFields(bytes);
        // Field 2 arrives as raw bytes and stays null when absent, instead of becoming an empty
        // parameters message.
        ByteSequence params = (ByteSequence) fields.get(2);
        return new KeyFormat(intField(fields, 1), params == null ? null : AesCtrParams.parseFrom(params),
                bytesField(fields, 3), intField(fields, 4));
    }

    public int getVersion() {
        return version;
    }

    public AesCtrParams getParams() {
        // For a missing field this returns a new zero-valued AesCtrParams, so callers never get
        // null; each such call makes a fresh object.
        return params == null ? new AesCtrParams(0, 0) : params;
    }

    public ByteSequence getKeyValue() {
        return keyValue;
    }

    public int getKeySize() {
        return keySize;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, version);
        writeMessage(out, 2, params);
        writeBytes(out, 3, keyValue);
        writeInt(out, 4, keySize);
    }

    public static final class Builder extends AbstractMessageBuilder<KeyFormat, Builder> {
        private int version;
        private AesCtrParams params;
        /**
         * Starts as EMPTY, so a message built without setKeyValue has empty key bytes, as the
         * default instance does.
         */
        private ByteSequence keyValue = ByteSequence.EMPTY;
        private int keySize;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setParams(AesCtrParams params) {
            this.params = params;
            return this;
        }

        public Builder setKeyValue(ByteSequence keyValue) {
            this.keyValue = keyValue;
            return this;
        }

        public Builder setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public KeyFormat build() {
            return new KeyFormat(version, params, keyValue, keySize);
        }

        @Override
        public KeyFormat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /** Fields set in the other message replace this builder's. */
        @Override
        public Builder internalMergeFrom(KeyFormat other) {
            // Example: merging a message with version 0 and keySize 32 into a builder holding
            // version 2 and keySize 16 leaves version 2 and sets keySize 32.
            if (other.version != 0) {
                version = other.version;
            }
            if (other.params != null) {
                params = other.params;
            }
            if (other.keyValue.size() != 0) {
                keyValue = other.keyValue;
            }
            if (other.keySize != 0) {
                keySize = other.keySize;
            }
            return this;
        }
    }
}
