package app.core;

/** An instance a ProviderFactory hands out. */
public class ProvidedInstance {
}
