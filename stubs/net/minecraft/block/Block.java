// Stand-in for Minecraft 1.8 with Forge (the host game, not rebuilt): a block type and its "domain:name".
package net.minecraft.block;

public class Block {
    private final String registryName;

    public Block(String registryName) {
        this.registryName = registryName;
    }

    public String getRegistryName() {
        return registryName;
    }
}
