// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a recipe whose ingredients may lie anywhere in the grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapelessRecipes implements IRecipe {
    private final ItemStack recipeOutput;
    private final List<Item> recipeItems;

    public ShapelessRecipes(ItemStack output, List<Item> inputs) {
        this.recipeOutput = output;
        this.recipeItems = inputs;
    }

    /** True when the grid's stacks are exactly the inputs, one item each, in any slots. */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World worldIn) {
        List<Item> missing = new ArrayList<>(recipeItems);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null && !missing.remove(stack.func_77973_b())) return false;
        }
        return missing.isEmpty();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return new ItemStack(recipeOutput.func_77973_b(), recipeOutput.field_77994_a);
    }

    @Override
    public int func_77570_a() {
        return recipeItems.size();
    }

    @Override
    public ItemStack func_77571_b() {
        return recipeOutput;
    }

    /** Nothing stays behind in the grid. */
    @Override
    public ItemStack[] func_179532_b(InventoryCrafting inv) {
        return new ItemStack[inv.func_70302_i_()];
    }
}
