package app.core;

/** Makes the data sources a media period loads from. */
public interface SourceFactory {
}
