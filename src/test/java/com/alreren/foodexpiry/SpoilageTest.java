/*
 * Checks how scans age food and what spoiled food turns into, across a player's inventory,
 * containers carried as items, placed chests and fridges, dropped items and item frames. Scans
 * come from posted player or world ticks, or from calling processModdedContainerExpiry directly.
 * Random aging is checked by summing expiries over many rolls against bounds more than five
 * standard deviations from the odds each message names. The tests expect spoiled food to become
 * rotten flesh and stews to become bowls.
 */
package com.alreren.foodexpiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class SpoilageTest {
    private static final Item BREAD = Items.field_151025_P;
    private static final Item STEW = Items.field_151009_A;
    private static final Item ROTTEN = Items.field_151078_bh;
    private static final Item BOWL = Items.field_151054_z;

    /**
     * Sums the counts of item over all slots, skipping empty ones, so a stack left at count 0 adds
     * nothing.
     */
    private static int total(ItemStack[] stacks, Item item) {
        int count = 0;
        for (ItemStack stack : stacks) {
            if (stack != null && stack.func_77973_b() == item) count += stack.field_77994_a;
        }
        return count;
    }

    /**
     * Saves a tagged stack into a new compound, the per-entry form a container's Items list holds;
     * the asserts later read its id and Count keys.
     */
    private static NBTTagCompound entry(Item item, int count, int expiry) {
        return Game.stack(item, count, expiry).func_77955_b(new NBTTagCompound());
    }

    /** A carried container named name whose tag holds list under "Items". */
    private static ItemStack container(String name, NBTTagList list) {
        ItemStack container = Game.named(name);
        container.func_77982_d(new NBTTagCompound());
        container.func_77978_p().func_74782_a("Items", list);
        return container;
    }

    @Test
    public void playerInventoryIsScannedEvery1200EndTicksOnServerWorlds() {
        EntityPlayer player = new EntityPlayer(new World(false));
        ItemStack bread = new ItemStack(BREAD, 2);
        player.field_71071_by.field_70462_a[0] = bread;
        // One end tick short of a scan, the bread has no tag at all, so nothing is written before
        // the first scan.
        Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player), FoodExpiryHandler.TICK_INTERVAL - 1);
        assertFalse(bread.func_77942_o());
        Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player), 1);
        // One scan leaves the untagged bread at exactly 1, unlike the random 0 to 5 that a pickup
        // gives.
        assertEquals(1, FoodExpiryHandler.getExpiry(bread));
        // A full interval of start-phase ticks makes no scan.
        Game.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player), FoodExpiryHandler.TICK_INTERVAL);
        assertEquals(1, FoodExpiryHandler.getExpiry(bread));

        EntityPlayer client = new EntityPlayer(new World(true));
        // The same bread goes to a player on a client world (true); a full scan's worth of ticks
        // there leaves it at 1.
        client.field_71071_by.field_70462_a[0] = bread;
        Game.playerScans(client, 1);
        assertEquals(1, FoodExpiryHandler.getExpiry(bread));
    }

    @Test
    public void playerScanSpoilsFoodAndSkipsTheExceptions() {
        EntityPlayer player = new EntityPlayer(new World(false));
        ItemStack[] slots = player.field_71071_by.field_70462_a;
        slots[0] = Game.stack(STEW, 1, 99);
        slots[1] = Game.stack(Items.field_151110_aK, 3, 99);
        slots[2] = Game.stack(Items.field_151153_ao, 1, 10);
        slots[3] = Game.named("mod:canned_fish");
        FoodExpiryHandler.setExpiry(slots[3], 40);
        slots[4] = Game.stack(ROTTEN, 1, 7);
        // The second scan must not spoil the emptied stacks again.
        Game.playerScans(player, 2);
        // The count is 0 rather than null: the emptied stacks stay in their slots, so the bowl and
        // rotten flesh counted below sit in other slots.
        assertEquals(0, slots[0].field_77994_a);
        assertEquals(0, slots[1].field_77994_a);
        assertEquals(1, total(slots, BOWL));
        assertEquals(3, total(slots, ROTTEN));
        // The golden apple loses its expiry key, while canned_fish and rotten flesh keep their
        // values through both scans.
        assertFalse(slots[2].func_77978_p().func_74764_b(FoodExpiryHandler.NBT_EXPIRY));
        assertEquals(40, FoodExpiryHandler.getExpiry(slots[3]));
        assertEquals(7, FoodExpiryHandler.getExpiry(slots[4]));
    }

    @Test
    public void foodInCarriedContainersSpoilsInItsEntry() {
        NBTTagList items = new NBTTagList();
        items.func_74742_a(entry(BREAD, 3, 99));
        items.func_74742_a(entry(STEW, 1, 99));
        items.func_74742_a(new ItemStack(BOWL, 5).func_77955_b(new NBTTagCompound()));
        NBTTagList shulkerItems = new NBTTagList();
        shulkerItems.func_74742_a(entry(BREAD, 2, 99));
        ItemStack shulker = container("mod:shulker_box", shulkerItems);
        NBTTagCompound placedForm = new NBTTagCompound();
        // Moving the shulker's tag under BlockEntityTag gives it the form of a placed block's
        // item, so the scan must look one level deeper to reach the bread.
        placedForm.func_74782_a("BlockEntityTag", shulker.func_77978_p());
        shulker.func_77982_d(placedForm);
        EntityPlayer player = new EntityPlayer(new World(false));
        player.field_71071_by.field_70462_a[0] = container("mod:backpack", items);
        player.field_71071_by.field_70462_a[1] = shulker;

        Game.playerScans(player, 60);
        // The asserts read the lists built above, so they rely on the scan rewriting entries
        // inside the very lists the container tags hold; 3 breads become 3 rotten flesh.
        assertEquals("minecraft:rotten_flesh", items.func_150305_b(0).func_74779_i("id"));
        assertEquals(3, items.func_150305_b(0).func_74762_e("Count"));
        assertEquals("minecraft:bowl", items.func_150305_b(1).func_74779_i("id"));
        assertEquals(5, items.func_150305_b(2).func_74762_e("Count"));
        // The bowl entry is not food, so it keeps its count and gets no tag.
        assertFalse(items.func_150305_b(2).func_74764_b("tag"));
        assertEquals("minecraft:rotten_flesh", shulkerItems.func_150305_b(0).func_74779_i("id"));
        assertEquals(2, shulkerItems.func_150305_b(0).func_74762_e("Count"));
    }

    /** Expiry points that 20 fresh breads in a container named name gain over 50 scans of it. */
    private static int pointsGained(String name) {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < 20; i++) items.func_74742_a(entry(BREAD, 1, 0));
        ItemStack container = container(name, items);
        // Calls the container scan directly, with no ticks involved: 20 breads over 50 scans make
        // 1000 rolls.
        for (int scan = 0; scan < 50; scan++) FoodExpiryHandler.processModdedContainerExpiry(container);
        int points = 0;
        for (int i = 0; i < 20; i++) points += FoodExpiryHandler.getExpiry(ItemStack.func_77949_a(items.func_150305_b(i)));
        return points;
    }

    @Test
    public void carriedContainersNameSetsTheOdds() {
        int fridge = pointsGained("mod:fridge");
        int shulker = pointsGained("mod:shulker_box");
        int crate = pointsGained("mod:crate");
        // At 1 in 10, 1000 rolls average 100 with a standard deviation near 9.5, so 40 to 160
        // spans over six deviations each way; at 1 in 2 the figures are 500 and 15.8, and at 1 in
        // 3 about 333 and 14.9.
        assertTrue("1 in 10 of 1000 rolls: " + fridge, fridge > 40 && fridge < 160);
        assertTrue("1 in 2 of 1000 rolls: " + shulker, shulker > 400 && shulker < 600);
        assertTrue("1 in 3 of 1000 rolls: " + crate, crate > 250 && crate < 420);
    }

    @Test
    public void placedContainersAgeFoodAndFridgesSlower() {
        World world = new World(false);
        TileEntityChest chest = new TileEntityChest(new Block("minecraft:chest"), new BlockPos(0, 0, 0));
        TileEntityChest fridge = new TileEntityChest(new Block("mod:fridge"), new BlockPos(1, 0, 0));
        chest.func_70299_a(0, Game.stack(BREAD, 5, 99));
        chest.func_70299_a(1, Game.stack(STEW, 1, 99));
        for (int i = 0; i < 27; i++) {
            if (i > 1) chest.func_70299_a(i, new ItemStack(BREAD, 1));
            fridge.func_70299_a(i, new ItemStack(BREAD, 1));
        }
        world.field_147482_g.add(chest);
        world.field_147482_g.add(fridge);

        Game.worldScans(world, 60);
        assertSame(ROTTEN, chest.func_70301_a(0).func_77973_b());
        // The five stale breads leave a single rotten flesh in slot 0, unlike a dropped stack,
        // which keeps its count.
        assertEquals(1, chest.func_70301_a(0).field_77994_a);
        assertSame(BOWL, chest.func_70301_a(1).func_77973_b());
        assertEquals(1, chest.func_70301_a(1).field_77994_a);
        int chestPoints = 0;
        int fridgePoints = 0;
        for (int i = 2; i < 27; i++) chestPoints += FoodExpiryHandler.getExpiry(chest.func_70301_a(i));
        for (int i = 0; i < 27; i++) fridgePoints += FoodExpiryHandler.getExpiry(fridge.func_70301_a(i));
        // 25 breads over 60 scans give 1500 rolls averaging 500 at 1 in 3, with a deviation near
        // 18, so 380 lies over six deviations below. The fridge's 1620 rolls at 1 in 10 average
        // 162 with a deviation near 12, so the two ranges cannot meet.
        assertTrue("1 in 3 of 1500 rolls: " + chestPoints, chestPoints > 380);
        assertTrue("1 in 10 of 1620 rolls: " + fridgePoints, fridgePoints < 280);
    }

    @Test
    public void eachServerWorldIsScannedOnceEvery1200Ticks() {
        World overworld = new World(false);
        World nether = new World(false);
        TileEntityChest[] chests = new TileEntityChest[2];
        for (int w = 0; w < 2; w++) {
            chests[w] = new TileEntityChest(new Block("minecraft:chest"), new BlockPos(0, 0, 0));
            for (int i = 0; i < 27; i++) chests[w].func_70299_a(i, new ItemStack(BREAD, 1));
            (w == 0 ? overworld : nether).field_147482_g.add(chests[w]);
        }
        // The game ticks every loaded world, at START and at END, once a tick.
        for (int tick = 0; tick < 30 * FoodExpiryHandler.TICK_INTERVAL; tick++) {
            // Both phases of both worlds run every tick; one scan per world per interval gives
            // each chest 30 scans, or 810 rolls averaging 270.
            for (World world : new World[] {overworld, nether}) {
                Game.post(new TickEvent.WorldTickEvent(TickEvent.Phase.START, world), 1);
                Game.post(new TickEvent.WorldTickEvent(TickEvent.Phase.END, world), 1);
            }
        }
        for (TileEntityChest chest : chests) {
            int points = 0;
            for (int i = 0; i < 27; i++) points += FoodExpiryHandler.getExpiry(chest.func_70301_a(i));
            // With a deviation near 13.4, the range 180 to 360 spans about 6.7 deviations each
            // way; doubled scans (mean 540) or halved scans (mean 135) fall outside it.
            assertTrue("1 in 3 of 810 rolls: " + points, points > 180 && points < 360);
        }
    }

    @Test
    public void droppedAndFramedFoodSpoilsKeepingItsCount() {
        World world = new World(false);
        EntityItem dropped = new EntityItem(world, Game.stack(BREAD, 4, 99));
        EntityItem fresh = new EntityItem(world, new ItemStack(BREAD, 1));
        EntityItemFrame frame = new EntityItemFrame(world);
        frame.func_82334_a(Game.stack(STEW, 2, 99));
        world.field_72996_f.add(dropped);
        world.field_72996_f.add(fresh);
        world.field_72996_f.add(frame);

        Game.worldScans(world, 60);
        assertSame(ROTTEN, dropped.func_92059_d().func_77973_b());
        // Dropped and framed stacks keep their counts: 4 breads become 4 rotten flesh, and 2 stews
        // become 2 bowls.
        assertEquals(4, dropped.func_92059_d().field_77994_a);
        assertSame(BOWL, frame.func_82335_i().func_77973_b());
        assertEquals(2, frame.func_82335_i().field_77994_a);
        int expiry = FoodExpiryHandler.getExpiry(fresh.func_92059_d());
        // If each scan adds 1 at odds of 1 in 3, an expiry of 0 after 60 scans has odds (2/3)^60,
        // about 3e-11, and an expiry of 60 has odds (1/3)^60.
        assertTrue("1 in 3 of 60 scans: " + expiry, expiry > 0 && expiry < 60);
    }
}
