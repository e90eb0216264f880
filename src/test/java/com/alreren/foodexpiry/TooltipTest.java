/*
 * Checks the line the handler adds when a stack is hovered: food shows its expiry, with an
 * untagged stack showing 0, while golden apples, rotten flesh and non-food get no line, and the
 * golden apple also loses its expiry key.
 */
package com.alreren.foodexpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class TooltipTest {
    /**
     * Posts one tooltip event with an empty line list and returns that list with the handler's
     * additions.
     */
    private static List<String> hover(ItemStack stack) {
        ItemTooltipEvent event = new ItemTooltipEvent(stack, new ArrayList<>());
        Game.post(event, 1);
        return event.toolTip;
    }

    @Test
    public void foodShowsItsExpiryInTheLangFilesText() {
        assertEquals(List.of("Expiry: 42"), hover(Game.stack(Items.field_151025_P, 1, 42)));
        // The egg is a plain Item, not ItemFood, yet it still gets a line.
        assertEquals(List.of("Expiry: 0"), hover(new ItemStack(Items.field_151110_aK, 1)));
        assertEquals(List.of("Expiry: 0"), hover(new ItemStack(Items.field_151009_A, 1)));
    }

    @Test
    public void goldenAppleRottenFleshAndNonFoodShowNoLine() {
        ItemStack apple = Game.stack(Items.field_151153_ao, 1, 30);
        assertEquals(List.of(), hover(apple));
        assertFalse(apple.func_77978_p().func_74764_b(FoodExpiryHandler.NBT_EXPIRY));
        assertEquals(List.of(), hover(Game.stack(Items.field_151078_bh, 1, 30)));
        assertEquals(List.of(), hover(Game.named("minecraft:stone")));
    }
}
