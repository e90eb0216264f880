// Stand-in for Minecraft 1.8 (the host game, not rebuilt): the player's 36 main slots.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public ItemStack[] field_70462_a = new ItemStack[36];

    /** Adds to a stack of the same untagged item while it stays within 64, else to the first empty slot. */
    public boolean func_70441_a(ItemStack stack) {
        for (ItemStack slot : field_70462_a) {
            if (slot != null && slot.func_77973_b() == stack.func_77973_b() && !slot.func_77942_o()
                    && !stack.func_77942_o() && slot.field_77994_a + stack.field_77994_a <= 64) {
                slot.field_77994_a += stack.field_77994_a;
                return true;
            }
        }
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack;
                return true;
            }
        }
        return false;
    }
}
