// Stand-in for Minecraft 1.8 (the host game, not rebuilt): an entity in a world, with its own UUID.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    private final UUID uniqueID = UUID.randomUUID();

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
    }

    public UUID func_110124_au() {
        return uniqueID;
    }
}
