// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a block's extra data at a position.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;

public class TileEntity {
    private final Block blockType;
    private final BlockPos pos;

    public TileEntity(Block blockType, BlockPos pos) {
        this.blockType = blockType;
        this.pos = pos;
    }

    public Block func_145838_q() {
        return blockType;
    }

    public BlockPos getPos() {
        return pos;
    }
}
