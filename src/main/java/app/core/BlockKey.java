package app.core;

/** The key a block is made for. */
public final class BlockKey {
}
