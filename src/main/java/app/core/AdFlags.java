package app.core;

public final class AdFlags {
    public static ConfigFlag<Boolean> separateUrlGeneration = ConfigFlag.create("gads:separate_url_generation:enabled", false);
}
