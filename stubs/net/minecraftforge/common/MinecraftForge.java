// Stand-in for Forge (the host, not rebuilt): the bus that the game posts its events on.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Set anew by the stand-in Loader at each load, as a fresh start of the game. */
    public static EventBus EVENT_BUS = new EventBus();
}
