// Stand-in for Forge (the host, not rebuilt): handed to a mod's init handler.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
