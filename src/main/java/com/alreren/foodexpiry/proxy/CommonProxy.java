/*
 * Base proxy whose renderer registration is a no-op; the client proxy overrides it.
 */
package com.alreren.foodexpiry.proxy;

import net.minecraft.item.Item;

public class CommonProxy {
    public void registerItemRenderer(Item item, int metadataValue, String itemId) {
        // Server-side: do nothing
    }
}
