/*
 * Turns request parameters into a set of labels: get() takes a fresh RequestParams from the
 * provider on each call and passes it to bannerSet.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public final class BannerSetFactory implements Factory {
    public final Provider<RequestParams> source;

    public BannerSetFactory(Provider<RequestParams> source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return bannerSet(source.get());
    }

    public static Set<String> bannerSet(RequestParams source) {
        // A non-null getBanner() yields the immutable set {"banner"}; null yields the immutable
        // empty set.
        Set set = source.getBanner() != null ? Collections.singleton("banner") : Collections.emptySet();
        Checks.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
