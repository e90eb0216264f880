package com.alreren.foodexpiry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** The game's part in the tests: the mod loaded as a client, and events posted as the game posts them. */
final class Game {
    static {
        load(Side.CLIENT);
    }

    static void load(Side side) {
        try {
            Loader.load(FoodExpiryMod.class, side);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static ItemStack stack(Item item, int count, int expiry) {
        ItemStack stack = new ItemStack(item, count);
        FoodExpiryHandler.setExpiry(stack, expiry);
        return stack;
    }

    /** One of a new item registered under name. */
    static ItemStack named(String name) {
        return new ItemStack(GameRegistry.registerItem(new Item(), name), 1);
    }

    static void post(Object event, int times) {
        for (int i = 0; i < times; i++) MinecraftForge.EVENT_BUS.post(event);
    }

    static void playerScans(EntityPlayer player, int scans) {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player), scans * FoodExpiryHandler.TICK_INTERVAL);
    }

    /** Any 1200 world ticks in a row hold one scan of each world handler, wherever the world's counter stands. */
    static void worldScans(World world, int scans) {
        post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world), scans * FoodExpiryHandler.TICK_INTERVAL);
    }
}
