package app.core;

/** A switch that reads one boolean flag from the flag registry. */
public class FeatureToggle {
    public final ConfigFlag<Boolean> flag;

    public FeatureToggle(ConfigFlag<Boolean> flag) {
        this.flag = flag;
    }

    public boolean isEnabled() {
        // The flag is read on every call, so a later registry update shows at once; a flag with no
        // value read gives its default.
        return FlagRegistry.getFlags().get(flag);
    }
}
