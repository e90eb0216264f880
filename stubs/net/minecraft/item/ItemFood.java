// Stand-in for Minecraft 1.8 (the host game, not rebuilt): an item that can be eaten.
package net.minecraft.item;

public class ItemFood extends Item {
}
