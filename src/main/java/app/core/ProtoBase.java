package app.core;

import java.security.GeneralSecurityException;

/**
 * Makes new keys of one key type from a key format: parseKeyFormat reads the format's bytes,
 * validateKeyFormat checks it and createKey makes the key; newKey runs the three in that order.
 */
public abstract class ProtoBase<F extends ProtoMessage, K> {
    private final Class<F> formatClass;

    public ProtoBase(Class<F> formatClass) {
        this.formatClass = formatClass;
    }

    /**
     * The class given to the constructor, for callers that need the format type.
     */
    public final Class<F> getKeyFormatClass() {
        return formatClass;
    }

    public abstract F parseKeyFormat(ByteSequence serializedFormat);

    public abstract void validateKeyFormat(F format) throws GeneralSecurityException;

    public abstract K createKey(F format) throws GeneralSecurityException;

    /**
     * The order matters: createKey never sees a format that validateKeyFormat rejected, and a
     * failed parse or check throws before any key is made.
     */
    public final K newKey(ByteSequence serializedFormat) throws GeneralSecurityException {
        F format = parseKeyFormat(serializedFormat);
        validateKeyFormat(format);
        return createKey(format);
    }
}
