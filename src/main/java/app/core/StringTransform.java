package app.core;

/** A merge told as a transform of the original string by a replacement. */
public abstract class StringTransform extends StringMerger {
    public abstract String transform(String original, String replacement);

    @Override
    public final String merge(String first, String second) {
        // Final, so subclasses supply only transform; the stored string is the original.
        return transform(first, second);
    }
}
