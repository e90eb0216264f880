// Stand-in for Minecraft 1.8 (the host game, not rebuilt): an item type; GameRegistry holds its name.
package net.minecraft.item;

public class Item {
}
