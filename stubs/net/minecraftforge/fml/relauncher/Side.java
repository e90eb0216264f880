// Stand-in for Forge (the host, not rebuilt): which side the game runs as.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
