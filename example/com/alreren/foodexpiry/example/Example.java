/*
 * Drives the mod with events posted by hand: after loading it as a client, it fills three slots of
 * a server-side player with bread, eggs and mushroom stew. Each round posts TICK_INTERVAL
 * end-phase player ticks, which make one scan, then posts a tooltip event per slot and prints the
 * registry name, count and tooltip lines.
 */
package com.alreren.foodexpiry.example;

import java.util.ArrayList;

import com.alreren.foodexpiry.FoodExpiryHandler;
import com.alreren.foodexpiry.FoodExpiryMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/** Does the game's part: loads the mod as a client, lets a player's food age three scans and shows its tooltips. */
public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(FoodExpiryMod.class, Side.CLIENT);
        // false makes a server world; SpoilageTest expects no scan on a client world (true), so
        // the food here would never age.
        EntityPlayer player = new EntityPlayer(new World(false));
        ItemStack[] slots = player.field_71071_by.field_70462_a;
        slots[0] = new ItemStack(Items.field_151025_P, 3);
        slots[1] = new ItemStack(Items.field_151110_aK, 12);
        slots[2] = new ItemStack(Items.field_151009_A, 1);
        for (int scan = 1; scan <= 3; scan++) {
            for (int tick = 0; tick < FoodExpiryHandler.TICK_INTERVAL; tick++) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            System.out.println("After scan " + scan + ":");
            // Slots 0 to 2 must all be filled, since the loop reads each one without a null check.
            for (int i = 0; i < 3; i++) {
                ItemTooltipEvent hover = new ItemTooltipEvent(slots[i], new ArrayList<>());
                MinecraftForge.EVENT_BUS.post(hover);
                System.out.println("  slot " + i + ": " + GameRegistry.findUniqueIdentifierFor(slots[i].func_77973_b())
                    + " x" + slots[i].field_77994_a + " " + hover.toolTip);
            }
        }
    }
}
