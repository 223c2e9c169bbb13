package app.core;

/** Gives the playlist parser of a media period. */
public interface ParserProvider {
}
