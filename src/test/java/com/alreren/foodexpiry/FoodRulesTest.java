/*
 * Checks the handler's food rules through its static methods and through events posted with Game,
 * whose static block loads the mod as a client: the expiry start on pickup, what crafting does to
 * tags, which stacks count as food, the aging rate and the fridge lookup.
 */
package com.alreren.foodexpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class FoodRulesTest {
    private static final Item BREAD = Items.field_151025_P;
    private static final World WORLD = new World(false);

    /**
     * Wraps stack in an EntityItem, posts one pickup event and returns the same stack, so callers
     * read what the handler wrote onto it.
     */
    private static ItemStack pickUp(ItemStack stack) {
        Game.post(new EntityItemPickupEvent(new EntityItem(WORLD, stack)), 1);
        return stack;
    }

    @Test
    public void pickupStartsUntaggedFoodAtZeroToFive() {
        Set<Integer> starts = new HashSet<>();
        // If the six starts were equally likely, one missing from 200 draws would have odds near
        // 6·(5/6)^200, about 1e-15, so a failure points to a start outside 0 to 5 or one that
        // never occurs.
        for (int i = 0; i < 200; i++) starts.add(FoodExpiryHandler.getExpiry(pickUp(new ItemStack(BREAD, 1))));
        assertEquals(Set.of(0, 1, 2, 3, 4, 5), starts);
        assertEquals(30, FoodExpiryHandler.getExpiry(pickUp(Game.stack(BREAD, 1, 30))));
        // The golden apple loses only its expiry key; the tag itself must remain, or the
        // containsKey call would throw.
        assertFalse(pickUp(Game.stack(Items.field_151153_ao, 1, 30)).func_77978_p().func_74764_b(FoodExpiryHandler.NBT_EXPIRY));
    }

    /** A crafted food starting at 0 is checked where the mod's loading is. */
    @Test
    public void craftingStripsGoldenApplesAndLeavesNonFood() {
        ItemStack apple = Game.stack(Items.field_151153_ao, 1, 30);
        Game.post(new PlayerEvent.ItemCraftedEvent(apple), 1);
        assertFalse(apple.func_77978_p().func_74764_b(FoodExpiryHandler.NBT_EXPIRY));
        ItemStack stick = Game.named("minecraft:stick");
        // The stick is not food, so the crafted event leaves its hand-set 7 alone.
        FoodExpiryHandler.setExpiry(stick, 7);
        Game.post(new PlayerEvent.ItemCraftedEvent(stick), 1);
        assertEquals(7, FoodExpiryHandler.getExpiry(stick));
    }

    @Test
    public void whatCountsAsFood() {
        assertTrue(FoodExpiryHandler.isFood(new ItemStack(BREAD, 1)));
        assertFalse(FoodExpiryHandler.isFood(Game.named("mod:apple_block")));
        assertTrue(FoodExpiryHandler.isFood(Game.named("mod:fried_egg")));
        // All four are plain new Items, so the verdict rests on the registered name alone;
        // eggplant is refused though it holds "egg", so the check is not a bare substring match.
        assertFalse(FoodExpiryHandler.isFood(Game.named("mod:eggplant")));
        assertTrue(FoodExpiryHandler.isFood(Game.named("harvestcraft:zucchini")));
        assertFalse(FoodExpiryHandler.isFood(new ItemStack(new Item(), 1)));
        assertFalse(FoodExpiryHandler.isFood(null));
        // null and a zero-count stack give false rather than throwing.
        assertFalse(FoodExpiryHandler.isFood(new ItemStack(BREAD, 0)));
    }

    @Test
    public void expiryRateAndFridgeLookup() {
        assertEquals(1, FoodExpiryHandler.getExpiryRate(new ItemStack(BREAD, 1)));
        assertEquals(0, FoodExpiryHandler.getExpiryRate(new ItemStack(Items.field_151153_ao, 1)));
        World world = new World(false);
        TileEntityChest fridge = new TileEntityChest(new Block("mod:fridge"), new BlockPos(0, 1, 0));
        world.field_147482_g.add(fridge);
        world.field_147482_g.add(new TileEntityChest(new Block("minecraft:chest"), new BlockPos(0, 2, 0)));
        // The first argument is the same fridge in every call, so the answers follow what the
        // world holds at pos: the fridge at y 1, a vanilla chest at y 2, nothing at y 3, and no
        // world at all.
        assertTrue(FoodExpiryHandler.isFridge(fridge, world, new BlockPos(0, 1, 0)));
        assertFalse(FoodExpiryHandler.isFridge(fridge, world, new BlockPos(0, 2, 0)));
        assertFalse(FoodExpiryHandler.isFridge(fridge, world, new BlockPos(0, 3, 0)));
        assertFalse(FoodExpiryHandler.isFridge(fridge, null, new BlockPos(0, 1, 0)));
    }
}
