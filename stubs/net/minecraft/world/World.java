// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a world's loaded entities and tile entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        for (TileEntity te : field_147482_g) {
            if (te.getPos().equals(pos)) return te;
        }
        return null;
    }
}
