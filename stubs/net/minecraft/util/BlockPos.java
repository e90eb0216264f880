// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a block's position.
package net.minecraft.util;

public record BlockPos(int x, int y, int z) {
}
