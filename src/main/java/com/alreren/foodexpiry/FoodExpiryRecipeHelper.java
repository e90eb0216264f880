/*
 * Lets recipes accept only food with stored progress of at most 25. isUsableForRecipe applies the
 * test, IngredientFoodWithExpiry wraps it as an ingredient, and replaceCakeRecipe swaps a recipe
 * for a UniversalExpiryRecipe with that limit.
 */
package com.alreren.foodexpiry;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;

public class FoodExpiryRecipeHelper {
    public static boolean isUsableForRecipe(ItemStack stack, int maxExpiry) {
        // isFood also rejects null and empty stacks.
        return FoodExpiryHandler.isFood(stack) && FoodExpiryHandler.getExpiry(stack) <= maxExpiry;
    }
    // Ingredient that accepts food whose expiry is at most 25
    public static class IngredientFoodWithExpiry extends Ingredient {
        private final int maxExpiry;
        public IngredientFoodWithExpiry() {
            super(new ItemStack[0]);
            this.maxExpiry = 25;
        }
        @Override
        public boolean apply(ItemStack stack) {
            return FoodExpiryRecipeHelper.isUsableForRecipe(stack, maxExpiry);
        }
    }
    public static void replaceCakeRecipe(IRecipe cakeRecipe) {
        List<IRecipe> recipes = CraftingManager.func_77594_a().func_77592_b();
        // A recipe not in the list gives an index of -1 and set throws, so the recipe must come
        // from this list, as the one CustomRecipeEvents passes does.
        recipes.set(recipes.indexOf(cakeRecipe), new UniversalExpiryRecipe(cakeRecipe, 25));
    }
}
