/*
 * Wraps another crafting recipe so that it refuses to match while any food item in the grid has an
 * expiry value, from FoodExpiryHandler.getExpiry, above the configured limit. Every other call is
 * passed straight to the wrapped recipe.
 */
package com.alreren.foodexpiry;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class UniversalExpiryRecipe implements IRecipe {

    private final IRecipe baseRecipe;
    private final int maxExpiry;

    public UniversalExpiryRecipe(IRecipe baseRecipe, int maxExpiry) {
        this.baseRecipe = baseRecipe;
        this.maxExpiry = maxExpiry;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        // Every slot is scanned before the base recipe is consulted, so a single over-limit food
        // item blocks the craft even when the base pattern matches. Empty slots are skipped.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack == null) continue;

            if (stack.func_77973_b() instanceof ItemFood) {
                int expiry = FoodExpiryHandler.getExpiry(stack);
                // The bound is inclusive: with maxExpiry 5, a value of 5 passes and 6 rejects.
                if (expiry > maxExpiry) return false; // too old
            }
        }
        return baseRecipe.func_77569_a(inv, worldIn);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return baseRecipe.func_77572_b(inv);
    }

    @Override
    public ItemStack func_77571_b() {
        return baseRecipe.func_77571_b();
    }

    @Override
    public int func_77570_a() {
        return baseRecipe.func_77570_a();
    }

    @Override
    public ItemStack[] func_179532_b(InventoryCrafting inv) {
        // Remaining items just behave normally
        return baseRecipe.func_179532_b(inv);
    }
}
