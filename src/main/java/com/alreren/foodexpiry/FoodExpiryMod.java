/*
 * On Forge's initialization event it registers one FoodExpiryHandler on the event bus, which then
 * receives the tick, pickup, crafting and tooltip events, and it replaces the cake recipe. Forge
 * fills proxy with ClientProxy or CommonProxy by side.
 */
package com.alreren.foodexpiry;

import com.alreren.foodexpiry.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = "food_expiry")
public class FoodExpiryMod {
    @SidedProxy(clientSide = "com.alreren.foodexpiry.proxy.ClientProxy", serverSide = "com.alreren.foodexpiry.proxy.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new FoodExpiryHandler());
        CustomRecipeEvents.replaceCakeRecipe();
    }
}
