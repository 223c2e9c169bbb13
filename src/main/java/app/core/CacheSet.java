package app.core;

import java.util.Set;

/** The loggers a cache reports to. */
public class CacheSet {
    public final Set<Holder<Logger2>> loggers;

    public CacheSet(Set<Holder<Logger2>> loggers) {
        this.loggers = loggers;
    }
}
