/*
 * Client-side proxy that binds an item and metadata value to an inventory model in the food_expiry
 * namespace. For example, itemId "apple" becomes "food_expiry:apple".
 */
package com.alreren.foodexpiry.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ClientProxy extends CommonProxy {
    @Override
    public void registerItemRenderer(Item item, int metadataValue, String itemId) {
        Minecraft.func_71410_x().func_175599_af().func_175037_a()
            .func_178086_a(item, metadataValue, new ModelResourceLocation("food_expiry:" + itemId, "inventory"));
    }
}
