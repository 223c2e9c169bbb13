/*
 * Builds, parses and serializes a two-field message: version as varint field 1 and a nested
 * KeyFormat as length-delimited field 2. parseFrom reads the raw fields through
 * ProtoMessage.readFields, and writeFields writes them back in field order. A version of 0 or a
 * null format is left out of the bytes.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * A KMS-held key: version (field 1) and the format it was made from (field 2); the key material
 * stays in the KMS.
 */
public final class ProtoKey extends ProtoMessage {
    private final int version;
    private final KeyFormat format;

    private ProtoKey(int version, KeyFormat format) {
        this.version = version;
        this.format = format;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static ProtoKey parseFrom(ByteSequence bytes) {
        Map<Integer, Object> fields = readFields(bytes);
        ByteSequence format = (ByteSequence) fields.get(2);
        // A missing version reads as 0 and a missing format as null, which are exactly the values
        // writeFields omits, so these defaults survive a round trip.
        return new ProtoKey(intField(fields, 1),
                format == null ? null : KeyFormat.parseFrom(format, ExtensionRegistry.getEmptyRegistry()));
    }

    public int getVersion() {
        return version;
    }

    public KeyFormat getFormat() {
        return format;
    }

    @Override
    protected void writeFields(ByteArrayOutputStream out) {
        writeInt(out, 1, version);
        writeMessage(out, 2, format);
    }

    public static final class Builder {
        private int version;
        private KeyFormat format;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setFormat(KeyFormat format) {
            this.format = format;
            return this;
        }

        public ProtoKey build() {
            return new ProtoKey(version, format);
        }
    }
}
