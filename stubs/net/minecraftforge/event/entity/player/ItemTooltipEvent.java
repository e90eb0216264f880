// Stand-in for Forge (the host, not rebuilt): posted when a stack is hovered, with its tooltip lines.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemTooltipEvent {
    public final ItemStack itemStack;
    public final List<String> toolTip;

    public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
        this.itemStack = itemStack;
        this.toolTip = toolTip;
    }
}
