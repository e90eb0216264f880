// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a fixed number of item slots.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private final ItemStack[] slots;

    public InventoryBasic(int size) {
        this.slots = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }
}
