package app.core;

public final class AdFlags {
    public static Flag<Boolean> separateUrlGeneration = Flag.create("gads:separate_url_generation:enabled", false);
}
