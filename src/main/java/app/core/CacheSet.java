package app.core;

import java.util.Set;

/** The loggers a cache reports to. */
public class CacheSet {
    /**
     * The given set is kept as is, not copied, so later changes to it show here.
     */
    public final Set<Holder<TaggedLogger>> loggers;

    public CacheSet(Set<Holder<TaggedLogger>> loggers) {
        this.loggers = loggers;
    }
}
