package app.core;

import java.util.List;

/** A rule met by input that one of its regular expressions matches whole. */
public final class MatchRule {
    public final List<String> patterns;

    /**
     * The list is kept as given, and getPatterns returns it as is.
     */
    public MatchRule(List<String> patterns) {
        this.patterns = patterns;
    }

    public List<String> getPatterns() {
        return patterns;
    }
}
