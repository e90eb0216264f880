// Stand-in for Minecraft's recipe ingredient (the host game, not rebuilt): accepts a stack of one of its items.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient {
    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... matchingStacks) {
        this.matchingStacks = matchingStacks;
    }

    public boolean apply(ItemStack stack) {
        for (ItemStack match : matchingStacks) {
            if (stack != null && match.func_77973_b() == stack.func_77973_b()) return true;
        }
        return false;
    }
}
