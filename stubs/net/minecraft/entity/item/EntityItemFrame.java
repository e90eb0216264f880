// Stand-in for Minecraft 1.8 (the host game, not rebuilt): an item frame and the stack it shows.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItemFrame extends Entity {
    private ItemStack displayed;

    public EntityItemFrame(World worldIn) {
        super(worldIn);
    }

    public ItemStack func_82335_i() {
        return displayed;
    }

    public void func_82334_a(ItemStack stack) {
        this.displayed = stack;
    }
}
