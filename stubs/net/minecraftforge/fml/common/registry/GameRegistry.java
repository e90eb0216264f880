// Stand-in for Forge (the host, not rebuilt): items by their "domain:name" and back.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class GameRegistry {
    private static final Map<Item, UniqueIdentifier> NAMES = new HashMap<>();
    private static final Map<String, Item> ITEMS = new HashMap<>();

    /** Registers item under name, given whole as "domain:name". */
    public static Item registerItem(Item item, String name) {
        NAMES.put(item, new UniqueIdentifier(name));
        ITEMS.put(name, item);
        return item;
    }

    /** The item registered under "domain:name", or null. */
    public static Item findItem(String name) {
        return ITEMS.get(name);
    }

    public static UniqueIdentifier findUniqueIdentifierFor(Item item) {
        return NAMES.get(item);
    }

    public static class UniqueIdentifier {
        private final String name;

        public UniqueIdentifier(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
