// Stand-in for Minecraft 1.8 (the host game, not rebuilt): the vanilla items the mod and the cake recipe use.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Items {
    public static final Item field_151054_z = GameRegistry.registerItem(new Item(), "minecraft:bowl");
    public static final Item field_151078_bh = GameRegistry.registerItem(new ItemFood(), "minecraft:rotten_flesh");
    /**
     * These are plain ItemFood here, whereas the game makes the golden apple an ItemAppleGold and
     * both stews ItemSoup, so instanceof checks on those classes fail against this stub.
     */
    public static final Item field_151153_ao = GameRegistry.registerItem(new ItemFood(), "minecraft:golden_apple");
    public static final Item field_151105_aU = GameRegistry.registerItem(new Item(), "minecraft:cake");
    public static final Item field_151110_aK = GameRegistry.registerItem(new Item(), "minecraft:egg");
    public static final Item field_151009_A = GameRegistry.registerItem(new ItemFood(), "minecraft:mushroom_stew");
    public static final Item field_179560_bq = GameRegistry.registerItem(new ItemFood(), "minecraft:rabbit_stew");
    public static final Item field_151025_P = GameRegistry.registerItem(new ItemFood(), "minecraft:bread");
    public static final Item field_151117_aB = GameRegistry.registerItem(new Item(), "minecraft:milk_bucket");
    public static final Item field_151102_aT = GameRegistry.registerItem(new Item(), "minecraft:sugar");
    public static final Item field_151015_O = GameRegistry.registerItem(new Item(), "minecraft:wheat");
}
