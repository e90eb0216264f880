// Stand-in for Minecraft 1.8 (the host game, not rebuilt): the crafting grid, width times height slots.
package net.minecraft.inventory;

public class InventoryCrafting extends InventoryBasic {
    public InventoryCrafting(int width, int height) {
        super(width * height);
    }
}
