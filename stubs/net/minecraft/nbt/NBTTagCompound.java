// Stand-in for Minecraft 1.8 (the host game, not rebuilt): named tags (numbers, strings, compounds, lists).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tagMap = new HashMap<>();

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    /**
     * Only values stored by func_74768_a count here, while Minecraft's getInteger also reads byte,
     * short and other number tags.
     */
    public int func_74762_e(String key) {
        return tagMap.get(key) instanceof Integer value ? value : 0;
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, value);
    }

    public String func_74779_i(String key) {
        return tagMap.get(key) instanceof String value ? value : "";
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        return tagMap.get(key) instanceof NBTTagCompound value ? value : new NBTTagCompound();
    }

    /** The list under key; this stand-in's lists hold compounds (type 10) only. */
    public NBTTagList func_150295_c(String key, int type) {
        return tagMap.get(key) instanceof NBTTagList value && type == 10 ? value : new NBTTagList();
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }
}
