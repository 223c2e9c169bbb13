/*
 * An immutable key message made only through its Builder; writeFields emits the version, key bytes
 * and parameters as numbered fields 1, 2 and 3 using the ProtoMessage write helpers.
 */
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * An AES-CMAC key: version (field 1), key bytes (field 2) and parameters (field 3).
 */
public final class GeneratedKey extends ProtoMessage {
    private final int version;
    private final ByteSequence keyValue;
    private final AesCtrParams params;

    /**
     * Private, so instances come only from Builder.build(), which passes whatever the builder
     * holds at that moment.
     */
    private GeneratedKey(int version, ByteSequence keyValue, AesCtrParams params) {
        this.version = version;
        this.keyValue = keyValue;
        this.params = params;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getVersion() {
        return version;
    }

    public ByteSequence getKeyValue() {
        return keyValue;
    }

    public AesCtrParams getParams() {
        return params;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        // Fields are written in ascending number order, matching the numbering in the class
        // comment.
        writeInt(out, 1, version);
        writeBytes(out, 2, keyValue);
        writeMessage(out, 3, params);
    }

    public static final class Builder {
        /**
         * If never set, version stays 0 and params stays null; build() checks neither.
         */
        private int version;
        private ByteSequence keyValue = ByteSequence.EMPTY;
        private AesCtrParams params;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setKeyValue(ByteSequence keyValue) {
            this.keyValue = keyValue;
            return this;
        }

        public Builder setParams(AesCtrParams params) {
            this.params = params;
            return this;
        }

        /**
         * The builder can be reused, and each build() makes a new key from its current values.
         */
        public GeneratedKey build() {
            return new GeneratedKey(version, keyValue, params);
        }
    }
}
