// Stand-in for Minecraft 1.8 (the host game, not rebuilt): the game's recipe list, holding its cake recipe.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Holds one shapeless recipe, where the game's recipe list holds all of its recipes.
 */
public class CraftingManager {
    private static final CraftingManager INSTANCE = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<>();

    private CraftingManager() {
        recipes.add(new ShapelessRecipes(new ItemStack(Items.field_151105_aU, 1), List.of(
            Items.field_151117_aB, Items.field_151117_aB, Items.field_151117_aB, Items.field_151102_aT,
            Items.field_151102_aT, Items.field_151110_aK, Items.field_151015_O, Items.field_151015_O,
            Items.field_151015_O)));
    }

    public static CraftingManager func_77594_a() {
        return INSTANCE;
    }

    public List<IRecipe> func_77592_b() {
        return recipes;
    }
}
