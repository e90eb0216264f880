// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a tag that a compound can hold by name.
package net.minecraft.nbt;

public abstract class NBTBase {
}
