/*
 * A Block.Factory that returns the block given at construction for every key, ignoring the tag.
 */
package app.core;

public final class ConstantBlockFactory implements Block.Factory {
    public final Block block;

    public ConstantBlockFactory(Block block) {
        this.block = block;
    }

    @Override
    public Block create(BlockKey tag) {
        return block;
    }
}
