/*
 * Finds the first registered crafting recipe whose output is the item isCake tests for and passes
 * it to FoodExpiryRecipeHelper.replaceCakeRecipe; the early return replaces at most one recipe.
 */
package com.alreren.foodexpiry;

import net.minecraft.init.Items;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
class CustomRecipeEvents {
    public static void replaceCakeRecipe() {
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            if (recipe.func_77571_b() != null && recipe.func_77571_b().func_77973_b() == Items.field_151105_aU) {
                FoodExpiryRecipeHelper.replaceCakeRecipe(recipe);
                return;
            }
        }
    }
}
