/*
 * A StringTransform that ignores the original and returns the replacement as given.
 */
package app.core;

public final class IdentityStringTransform extends StringTransform {

    @Override
    public final String transform(String original, String replacement) {
        return replacement;
    }
}
