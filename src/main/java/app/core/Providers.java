package app.core;

/** Providers that make their value once, on the first get, and hand the same one out after. */
public final class Providers {
    private Providers() {
    }

    public static <T> LazyProvider<T> of(final LazyProvider<T> source) {
        // A source that is already memoized comes back as is, so wrapping twice does not nest.
        if (source instanceof Memoized) {
            return source;
        }
        return new Memoized<>(source);
    }

    public static <T> LazyProvider<T> wrap(LazyProvider<T> source) {
        return of(source);
    }

    static final class Memoized<T> implements LazyProvider<T> {
        private LazyProvider<T> source;
        private T value;

        Memoized(LazyProvider<T> source) {
            this.source = source;
        }

        /**
         * Synchronized so that concurrent first calls ask the source only once.
         */
        @Override
        public synchronized T get() {
            // The source is dropped after its first call, so it is never asked again; a null
            // result is kept as well.
            if (source != null) {
                value = source.get();
                source = null;
            }
            return value;
        }
    }
}
