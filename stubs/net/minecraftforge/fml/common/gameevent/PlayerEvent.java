// Stand-in for Forge (the host, not rebuilt): player events; ItemCraftedEvent carries what was crafted.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.item.ItemStack;

public class PlayerEvent {
    public static class ItemCraftedEvent extends PlayerEvent {
        public final ItemStack crafting;

        public ItemCraftedEvent(ItemStack crafting) {
            this.crafting = crafting;
        }
    }
}
