// Stand-in for Minecraft 1.8 (the host game, not rebuilt): keeps which model each item and metadata is bound to.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
    private final Map<List<Object>, ModelResourceLocation> locations = new HashMap<>();

    public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
        locations.put(List.of(item, meta), location);
    }

    /** The model bound to item and meta, or null. */
    public ModelResourceLocation getLocation(Item item, int meta) {
        return locations.get(List.of(item, meta));
    }
}
