package app.core;

/** The source a factory was made for. */
public class SourceHolder {
}
