/*
 * Checks that loading on each side puts that side's class in the static proxy and registers the
 * handler, and that only ClientProxy binds item models in the client's single mesher.
 */
package com.alreren.foodexpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.alreren.foodexpiry.proxy.ClientProxy;
import com.alreren.foodexpiry.proxy.CommonProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class ModLoadingTest {
    @Test
    public void loadingFillsTheSidesProxyAndRegistersTheHandler() {
        Game.load(Side.SERVER);
        assertEquals(CommonProxy.class, FoodExpiryMod.proxy.getClass());
        ItemStack bread = Game.stack(Items.field_151025_P, 1, 50);
        Game.post(new PlayerEvent.ItemCraftedEvent(bread), 1);
        // A bread crafted at 50 comes out at 0, which needs the registered handler, so the server
        // load registers it too.
        assertEquals(0, FoodExpiryHandler.getExpiry(bread));

        // proxy is static and JUnit runs methods in no fixed order, so this reload restores the
        // client setup that Game's own load gave other tests.
        Game.load(Side.CLIENT);
        assertEquals(ClientProxy.class, FoodExpiryMod.proxy.getClass());
    }

    @Test
    public void onlyTheClientProxyBindsItemModels() {
        Item item = new Item();
        ItemModelMesher mesher = Minecraft.func_71410_x().func_175599_af().func_175037_a();
        new CommonProxy().registerItemRenderer(item, 0, "x");
        assertNull(mesher.getLocation(item, 0));
        new ClientProxy().registerItemRenderer(item, 0, "x");
        // ClientProxy binds the name under the food_expiry domain with the inventory variant: "x"
        // becomes "food_expiry:x#inventory".
        assertEquals("food_expiry:x#inventory", mesher.getLocation(item, 0).toString());
    }
}
