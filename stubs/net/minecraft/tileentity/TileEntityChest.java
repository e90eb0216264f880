// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a placed container of 27 slots.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;

public class TileEntityChest extends TileEntity implements IInventory {
    private final InventoryBasic slots = new InventoryBasic(27);

    public TileEntityChest(Block blockType, BlockPos pos) {
        super(blockType, pos);
    }

    @Override
    public int func_70302_i_() {
        return slots.func_70302_i_();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots.func_70301_a(index);
    }

    /**
     * Stored as given; the game's chest also caps the count at 64.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        slots.func_70299_a(index, stack);
    }
}
