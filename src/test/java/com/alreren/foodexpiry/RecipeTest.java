/*
 * Checks the cake recipe wrapper: that loading puts a UniversalExpiryRecipe for cake in the
 * crafting list, that the wrapper refuses a grid holding food past its limit and otherwise answers
 * as its base recipe, and the ingredient test behind it.
 */
package com.alreren.foodexpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.alreren.foodexpiry.FoodExpiryRecipeHelper.IngredientFoodWithExpiry;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.fml.relauncher.Side;

public class RecipeTest {
    private static final Item BREAD = Items.field_151025_P;

    /**
     * Fills slots from 0 in argument order, with a null leaving its slot empty; more than nine
     * stacks would run past the 3 by 3 grid.
     */
    private static InventoryCrafting grid(ItemStack... stacks) {
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        for (int i = 0; i < stacks.length; i++) grid.func_70299_a(i, stacks[i]);
        return grid;
    }

    @Test
    public void loadingWrapsTheCakeRecipeInItsPlace() {
        Game.load(Side.CLIENT);
        IRecipe cake = null;
        for (IRecipe recipe : CraftingManager.func_77594_a().func_77592_b()) {
            // Keeps the last recipe in the list whose output is cake.
            if (recipe.func_77571_b().func_77973_b() == Items.field_151105_aU) cake = recipe;
        }
        assertTrue(cake instanceof UniversalExpiryRecipe);
        ItemStack milk = new ItemStack(Items.field_151117_aB, 1);
        ItemStack sugar = new ItemStack(Items.field_151102_aT, 1);
        ItemStack wheat = new ItemStack(Items.field_151015_O, 1);
        // The vanilla cake layout with untagged ingredients; the egg counts as food (see
        // TooltipTest) at expiry 0, well inside the limit.
        InventoryCrafting ingredients = grid(milk, milk, milk, sugar, new ItemStack(Items.field_151110_aK, 1), sugar,
            wheat, wheat, wheat);
        assertTrue(cake.func_77569_a(ingredients, null));
        assertSame(Items.field_151105_aU, cake.func_77572_b(ingredients).func_77973_b());
    }

    @Test
    public void wrappedRecipeRefusesStaleFoodAndPassesTheRestThrough() {
        ShapelessRecipes base = new ShapelessRecipes(new ItemStack(Items.field_151105_aU, 1), List.of(BREAD));
        UniversalExpiryRecipe recipe = new UniversalExpiryRecipe(base, 25);
        assertFalse(recipe.func_77569_a(grid(Game.stack(BREAD, 1, 26)), null));
        // The limit is inclusive: bread at 25 passes where 26 fails, and the empty slot 0 is
        // skipped.
        InventoryCrafting fresh = grid(null, Game.stack(BREAD, 1, 25));
        assertTrue(recipe.func_77569_a(fresh, null));
        assertSame(Items.field_151105_aU, recipe.func_77572_b(fresh).func_77973_b());
        // The output is the base's own object; the size of 1 and the nine-entry remaining-items
        // array match the one-ingredient base and the 3 by 3 grid.
        assertSame(base.func_77571_b(), recipe.func_77571_b());
        assertEquals(1, recipe.func_77570_a());
        assertEquals(9, recipe.func_179532_b(fresh).length);
    }

    @Test
    public void ingredientTakesOnlyFoodWithinTheLimit() {
        IngredientFoodWithExpiry ingredient = new IngredientFoodWithExpiry();
        assertTrue(ingredient.apply(Game.stack(BREAD, 1, 25)));
        assertFalse(ingredient.apply(Game.stack(BREAD, 1, 26)));
        assertFalse(ingredient.apply(null));
        assertFalse(ingredient.apply(new ItemStack(BREAD, 0)));
        assertFalse(ingredient.apply(Game.named("minecraft:stick")));
        // The two-argument form takes its limit from the caller, and 20 is over 10.
        assertFalse(FoodExpiryRecipeHelper.isUsableForRecipe(Game.stack(BREAD, 1, 20), 10));
    }
}
