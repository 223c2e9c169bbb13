/*
 * Each get() call constructs a new CacheSet around whatever set the wrapped provider returns at
 * that moment.
 */
package app.core;

import java.util.Set;

public final class CacheSetFactory implements Factory {
    public final Provider<Set<Holder<TaggedLogger>>> provider;

    public CacheSetFactory(Provider<Set<Holder<TaggedLogger>>> provider) {
        this.provider = provider;
    }

    public static CacheSetFactory create(Provider<Set<Holder<TaggedLogger>>> provider) {
        return new CacheSetFactory(provider);
    }

    @Override
    public final Object get() {
        return new CacheSet(this.provider.get());
    }
}
