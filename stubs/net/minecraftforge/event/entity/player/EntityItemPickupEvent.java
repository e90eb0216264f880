// Stand-in for Forge (the host, not rebuilt): posted when a player picks up a dropped item.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityItem;

public class EntityItemPickupEvent {
    public final EntityItem item;

    public EntityItemPickupEvent(EntityItem item) {
        this.item = item;
    }
}
