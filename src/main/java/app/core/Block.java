package app.core;

/** A block of data. */
public interface Block {

    /** Makes the block for a key. */
    interface Factory {
        /**
         * Creates the Block for the given key. Block itself declares no methods.
         */
        Block create(BlockKey key);
    }
}
