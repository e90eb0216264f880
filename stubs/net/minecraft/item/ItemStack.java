// Stand-in for Minecraft 1.8 (the host game, not rebuilt): a count of one item, with its damage and NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.field_77994_a = stackSize;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_77942_o() {
        return stackTagCompound != null;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.stackTagCompound = tag;
    }

    /** Reads a stack written by func_77955_b; null when its id names no registered item. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = GameRegistry.findItem(nbt.func_74779_i("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
        stack.itemDamage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) stack.stackTagCompound = nbt.func_74775_l("tag");
        return stack;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", GameRegistry.findUniqueIdentifierFor(item).toString());
        nbt.func_74768_a("Count", field_77994_a);
        nbt.func_74768_a("Damage", itemDamage);
        if (stackTagCompound != null) nbt.func_74782_a("tag", stackTagCompound);
        return nbt;
    }
}
