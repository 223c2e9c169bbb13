/*
 * Factory whose get() always returns null; the SourceHolder passed to create or the constructor is
 * only stored.
 */
package app.core;

public final class NullFactory implements Factory {

    public static NullFactory create(SourceHolder source) {
        return new NullFactory(source);
    }

    @Override
    public final Object get() {
        return null;
    }

    public final SourceHolder source;

    public NullFactory(SourceHolder source) {
        super();
        this.source = source;
    }
}
