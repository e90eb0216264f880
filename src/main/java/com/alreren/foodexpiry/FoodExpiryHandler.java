/*
 * Ages food by storing an integer progress under the FoodExpiry key of each stack's tag and
 * replacing the stack once that value reaches 100. Three server-side scans run every 1200 END
 * ticks. The player's main inventory uses a per-player counter and advances every time; world
 * inventories, dropped items and item frames share one per-world counter and advance only on a
 * random roll. Item lists kept inside a container stack's tag are aged during the player scan.
 * Every path uses the same food test, and golden apples only lose the key; pickup seeds a start of
 * 0 to 5, crafting resets it to 0, and the tooltip shows it.
 */
package com.alreren.foodexpiry;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class FoodExpiryHandler {
    /**
     * Tag key holding a stack's spoilage progress; a value of 100 or more makes the next scan
     * replace the stack, and a missing key reads as 0 through getExpiry.
     */
    public static final String NBT_EXPIRY = "FoodExpiry";
    /**
     * Shared by the per-player and per-world counters; at rate 1, a stack in the main inventory
     * goes from 0 to 100 in 100 scans.
     */
    public static final int TICK_INTERVAL = 20 * 60; // 1 minute

    /**
     * Server END ticks each player has run since its last inventory scan, keyed by UUID rather
     * than by the player object.
     */
    private static final Map<UUID, Integer> playerTickCounters = new HashMap<>();
    /**
     * One generator for every spoilage roll and for the start value given on pickup.
     */
    private static final Random random = new Random();
    /**
     * One counter per world, shared by both world-tick handlers; onWorldTickEntities runs only while a
     * world's counter sits at 0.
     */
    private static final Map<World, Integer> worldTickCounters = new WeakHashMap<>();

    /**
     * Counts this player's ticks and, on every 1200th, adds each food stack's rate with no random
     * roll, so the main inventory ages fastest; each stack is then checked for items held in its
     * tag. Example: a stack at 97 with rate 1 is stored as 98, then 99, and on the third scan
     * reaches 100 and is emptied.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Works only at the END phase and only on the server.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) {
            return;
        }
        EntityPlayer player = event.player;
        UUID uuid = player.func_110124_au();
        // With no entry the count starts at 1; the scan runs once it reaches 1200, and the stored
        // value then goes back to 0.
        int counter = playerTickCounters.getOrDefault(uuid, 0) + 1;
        if (counter < TICK_INTERVAL) {
            playerTickCounters.put(uuid, counter);
            return;
        }
        playerTickCounters.put(uuid, 0);
        // Only the stacks in the main inventory are scanned.
        ItemStack[] items = player.field_71071_by.field_70462_a;
        for (ItemStack stack : items) {
            // A stack emptied by an earlier scan stays in its slot; it has spoiled already.
            if (stack != null && stack.field_77994_a <= 0) continue;
            // Golden apples are never aged; any key they carry is removed, and the continue also
            // skips the contained-items check for that stack.
            if (FoodExpiryHandler.isVanillaGoldenApple(stack)) {
                FoodExpiryHandler.removeExpiry(stack);
                continue;
            }
            // The item isRottenFlesh matches would otherwise pass as food, so without this
            // exclusion the replacement item would itself age and be replaced again.
            if ((FoodExpiryHandler.isFood(stack) || FoodExpiryHandler.isEgg(stack) || FoodExpiryHandler.isCake(stack) || FoodExpiryHandler.isSoupOrStew(stack)) && !FoodExpiryHandler.isRottenFlesh(stack)) {
                int expiry = FoodExpiryHandler.getExpiry(stack);
                int rate = FoodExpiryHandler.getExpiryRate(stack);
                expiry += rate;
                if (expiry >= 100) {
                    if (FoodExpiryHandler.isSoupOrStew(stack)) {
                        // The whole stack is emptied whatever its count, and only one replacement
                        // item is added; the soup branch also adds a bowl.
                        stack.field_77994_a = 0;
                        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151054_z, 1));
                        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151078_bh, 1));
                    } else if (FoodExpiryHandler.isEgg(stack)) {
                        stack.field_77994_a = 0;
                        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151078_bh, 1));
                    } else if (FoodExpiryHandler.isCake(stack)) {
                        stack.field_77994_a = 0;
                        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151078_bh, 1));
                    } else {
                        stack.field_77994_a = 0;
                        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151078_bh, 1));
                    }
                } else {
                    // Below 100 the sum is written back, and a tag is created first on a stack
                    // that had none.
                    FoodExpiryHandler.setExpiry(stack, expiry);
                }
            }
            // Process NBT-based containers (like modded backpacks)
            if (FoodExpiryHandler.hasItemsNBT(stack)) {
                // Runs for every stack whose tag looks like a container, food or not, including a
                // stack emptied just above whose tag still lists items.
                FoodExpiryHandler.processModdedContainerExpiry(stack);
            }
        }
    }

    /**
     * Removes only the key; a stack with no tag is left alone, and the tag itself stays on the
     * stack even if nothing else is left in it.
     */
    public static void removeExpiry(ItemStack stack) {
        if (stack != null && stack.func_77942_o()) {
            stack.func_77978_p().func_82580_o(FoodExpiryHandler.NBT_EXPIRY);
        }
    }

    /**
     * Compares the item alone, so any damage value of that item counts.
     */
    public static boolean isVanillaGoldenApple(ItemStack stack) {
        if (stack == null) return false;
        return stack.func_77973_b() == Items.field_151153_ao;
    }

    public static boolean isCake(ItemStack stack) {
        if (stack == null) return false;
        return stack.func_77973_b() == Items.field_151105_aU;
    }

    /**
     * Shows the raw stored number for every tracked stack, 0 when nothing was stored yet; golden
     * apples have the key stripped here too, so viewing one also clears it.
     */
    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.itemStack;
        if (isVanillaGoldenApple(stack)) {
            removeExpiry(stack);
            return;
        }
        if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
            int expiry = getExpiry(stack);
            event.toolTip.add(StatCollector.func_74837_a("tooltip.foodexpiry.expiry", expiry));
        }
    }
    /**
     * Decides in a fixed order, and the first test that matches wins: empty stacks are rejected,
     * any ItemFood is accepted, then the lower-cased registry name goes through an exclusion list,
     * an inclusion list, egg patterns and finally namespace prefixes. Example: a non-ItemFood
     * named "mod:apple_block" is rejected by "block" before "apple" is ever tested.
     */
    public static boolean isFood(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) return false;
        Item item = stack.func_77973_b();
        if (item instanceof ItemFood) return true;
        String itemName = FoodExpiryHandler.getItemRegistryName(item).toLowerCase();
        // These are plain substring tests; "table" and "sand" carry exceptions so that "vegetable"
        // and "sandwich" names can still reach the inclusion list. For example,
        // "mod:vegetable_soup" passes here and is then accepted by "soup".
        if (itemName.contains("block") || itemName.contains("brick") || itemName.contains("stone") || 
            itemName.contains("cobble") || itemName.contains("plank") || itemName.contains("log") || 
            itemName.contains("wood") || itemName.contains("ore") || itemName.contains("ingot") || 
            itemName.contains("tool") || itemName.contains("sword") || itemName.contains("pickaxe") || 
            itemName.contains("axe") || itemName.contains("shovel") || itemName.contains("hoe") || 
            itemName.contains("armor") || itemName.contains("helmet") || itemName.contains("chestplate") || 
            itemName.contains("leggings") || itemName.contains("boots") || itemName.contains("door") || 
            itemName.contains("fence") || itemName.contains("slab") || itemName.contains("stair") || 
            itemName.contains("wall") || itemName.contains("glass") || itemName.contains("pane") || 
            itemName.contains("torch") || itemName.contains("redstone") || itemName.contains("rail") || 
            itemName.contains("button") || itemName.contains("lever") || itemName.contains("pressure") || 
            itemName.contains("plate") || itemName.contains("chest") || itemName.contains("furnace") || 
            itemName.contains("crafting") || (itemName.contains("table") && !itemName.contains("vegetable")) || itemName.contains("bed") || 
            itemName.contains("carpet") || itemName.contains("wool") || itemName.contains("clay") || 
            (itemName.contains("sand") && !itemName.contains("sandwich")) || itemName.contains("gravel") || itemName.contains("dirt") || 
            itemName.contains("grass") || itemName.contains("leaves") || itemName.contains("sapling")) {
            return false;
        }
        // Reached only by names that escaped every exclusion, and any single word here accepts the
        // stack; for example, "mod:cheese_wheel" is accepted through "cheese".
        if (itemName.contains("food") || itemName.contains("meal") || itemName.contains("sandwich") || 
            itemName.contains("burger") || itemName.contains("pizza") || itemName.contains("bread") || 
            itemName.contains("cookie") || itemName.contains("pie") || itemName.contains("soup") || 
            itemName.contains("stew") || itemName.contains("juice") || itemName.contains("smoothie") || 
            itemName.contains("tea") || itemName.contains("coffee") || itemName.contains("milk") || 
            itemName.contains("cheese") || itemName.contains("meat") || itemName.contains("fish") || 
            itemName.contains("fruit") || itemName.contains("vegetable") || itemName.contains("berry") || 
            itemName.contains("apple") || itemName.contains("orange") || itemName.contains("banana") || 
            itemName.contains("grape") || itemName.contains("carrot") || itemName.contains("potato") || 
            itemName.contains("tomato") || itemName.contains("corn") || itemName.contains("rice") || 
            itemName.contains("pasta") || itemName.contains("noodle") || itemName.contains("salad") || 
            itemName.contains("yogurt") || itemName.contains("ice_cream") || itemName.contains("chocolate") || 
            itemName.contains("candy") || itemName.contains("honey") || itemName.contains("jam") || 
            itemName.contains("butter") || itemName.contains("bacon") || itemName.contains("ham") || 
            itemName.contains("sausage") || itemName.contains("chicken") || itemName.contains("beef") || 
            itemName.contains("pork") || itemName.contains("mutton") || itemName.contains("rabbit") || 
            itemName.contains("salmon") || itemName.contains("cod") || itemName.contains("tuna") || 
            itemName.contains("shrimp") || itemName.contains("crab") || itemName.contains("lobster")) {
            return true;
        }
        if (itemName.equals("minecraft:egg")) return true;
        // Other names containing "egg" pass only when none of the listed block-type words appear
        // and "egg" stands as its own word. "mod:boiled_egg" matches the first pattern, while
        // "mod:eggplant" matches none and falls through to the prefix list.
        if (itemName.contains("egg") && !itemName.contains("block") && !itemName.contains("brick") && 
            !itemName.contains("stone") && !itemName.contains("monster") && !itemName.contains("silverfish") &&
            !itemName.contains("chiseled") && !itemName.contains("cracked")) {
            if (itemName.startsWith("harvestcraft:") || 
                itemName.matches(".*[^a-z]egg$") || 
                itemName.matches(".*_egg[^a-z].*") || 
                itemName.matches("^egg[^a-z].*")) {
                return true;
            }
        }
        // Any name in these namespaces that survived the exclusion list counts as food, even with
        // no food word in it.
        if (itemName.startsWith("harvestcraft:") || 
            itemName.startsWith("actuallyadditions:") || 
            itemName.startsWith("forestry:") || 
            itemName.startsWith("natura:") || 
            itemName.startsWith("tinkersconstruct:") || 
            itemName.startsWith("agricraft:") || 
            itemName.startsWith("growthcraft:") || 
            itemName.startsWith("cookingforblockheads:") || 
            itemName.startsWith("culinarycraft:") || 
            itemName.startsWith("foodexpansion:") || 
            itemName.startsWith("spiceoflife:") || 
            itemName.startsWith("kitchencraft:") || 
            itemName.startsWith("foodfunk:")) {
            return true;
        }
        return false;
    }

    public static boolean isRottenFlesh(ItemStack stack) {
        return stack != null && stack.func_77973_b() == Items.field_151078_bh;
    }

    /**
     * Reads the stored progress; a stack without a tag, or whose tag lacks the key, gives 0. The
     * stack must be non-null, and every caller first passes it through a check that rejects null.
     */
    public static int getExpiry(ItemStack stack) {
        if (!stack.func_77942_o()) return 0;
        NBTTagCompound tag = stack.func_77978_p();
        return tag.func_74762_e(NBT_EXPIRY);
    }

    /**
     * Creates an empty tag first when the stack has none, then writes the value over any earlier
     * one.
     */
    public static void setExpiry(ItemStack stack, int expiry) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.func_77978_p().func_74768_a(NBT_EXPIRY, expiry);
    }

    public static boolean isEgg(ItemStack stack) {
        return stack != null && stack.func_77973_b() == Items.field_151110_aK;
    }

    public static boolean isSoupOrStew(ItemStack stack) {
        if (stack == null) return false;
        Item item = stack.func_77973_b();
        return item == Items.field_151009_A || item == Items.field_179560_bq;
    }

    /**
     * Gives the points a stack gains per scan: 0 for canned goods outside the "minecraft"
     * namespace, so they never spoil, and 1 for the other cases. Unlike isFood, the name is not
     * lower-cased, so "mod:Canned_Beans" misses "canned" and gets 1.
     */
    public static int getExpiryRate(ItemStack stack) {
        String name = FoodExpiryHandler.getItemRegistryName(stack.func_77973_b());
        // A lone word "can" counts too, but not "mod:candy"; a name containing "minecraft" gets 1.
        boolean isCanned = name.contains("canned") || name.contains("can_of") || name.matches(".*[^a-z]can([^a-z].*)?");
        if (isCanned && !name.contains("minecraft")) return 0;
        if (isCanned) return 1;
        if (isEgg(stack) || isSoupOrStew(stack) || isCake(stack)) return 1;
        if (isVanillaGoldenApple(stack)) return 0;
        return 1;
    }

    // Checks whether the block at pos is a fridge, by its registry name
    public static boolean isFridge(IInventory inventory, World world, BlockPos pos) {
        // The inventory argument is only checked for null; the answer comes from the block of the
        // tile entity at pos, and false is returned when there is no tile entity or it has no
        // block.
        if (inventory == null || world == null || pos == null) return false;
        TileEntity te = world.func_175625_s(pos);
        if (te == null || te.func_145838_q() == null) return false;
        String regName = te.func_145838_q().getRegistryName().toString();
        return regName.contains("fridge");
    }

    /**
     * Scales a rate by the block's registry name: fridges divide it by 10 and other blocks by 1.5,
     * both floored at 1, while a tile entity with no block keeps the rate unchanged. With 15, a
     * fridge gives 1 and another block gives round(10.0) = 10; with 1 or 0, both cases give 1.
     */
    private static int getContainerExpiryRate(ItemStack stack, TileEntity te, int baseRate) {
        if (te.func_145838_q() != null) {
            String regName = te.func_145838_q().getRegistryName().toString();
            if (regName.contains("fridge")) {
                // Fridges slow spoilage (10x slower)
                return Math.max(1, baseRate / 10);
            }
            return Math.max(1, (int) Math.round(baseRate / 1.5)); // Containers reduce by ~33%
        }
        return baseRate;
    }

    /**
     * Every 1200 END ticks per world, walks each object in the scanned list that is an IInventory
     * and ages its tracked stacks slot by slot. Progress advances by the rate only when a roll
     * succeeds: 1 in 10 for blocks whose registry name contains "fridge", 1 in 3 otherwise.
     */
    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the END phase advances a world's own counter, so each world is scanned once a minute.
        if (event.world.field_72995_K || event.phase != TickEvent.Phase.END) return;
        int worldTickCounter = worldTickCounters.getOrDefault(event.world, 0) + 1;
        // The stored value wraps with %, so on a scan tick 1200 is saved as 0, which is the value
        // onWorldTickEntities waits for. Example: stored 1199, next tick computes 1200, stores 0
        // and scans.
        worldTickCounters.put(event.world, worldTickCounter % TICK_INTERVAL);
        if (worldTickCounter < TICK_INTERVAL) return;

        for (Object obj : event.world.field_147482_g) {
            if (obj instanceof IInventory) {
                IInventory inv = (IInventory) obj;
                // Check if it's a fridge or container using block type registry name
                String regName = obj instanceof TileEntity && ((TileEntity)obj).func_145838_q() != null ? ((TileEntity)obj).func_145838_q().getRegistryName().toString() : "";
                boolean isFridge = regName.contains("fridge");
                // Always the opposite of isFridge, so the isContainer branch is taken for every
                // non-fridge inventory.
                boolean isContainer = !isFridge;
                for (int i = 0; i < inv.func_70302_i_(); i++) {
                    ItemStack stack = inv.func_70301_a(i);
                    if (isVanillaGoldenApple(stack)) {
                        removeExpiry(stack);
                        continue;
                    }
                    if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
                        int expiry = getExpiry(stack);
                        int rate = getExpiryRate(stack);
                        boolean shouldExpire = false;
                        if (isFridge) {
                            // Fridge: 1 in 10 chance
                            shouldExpire = random.nextInt(10) == 0;
                        } else if (isContainer) {
                            // Other containers: 1 in 3 chance
                            shouldExpire = random.nextInt(3) == 0;
                        }
                        // A failed roll leaves the value unchanged, but it is still written back
                        // below, which gives a key with 0 to stacks that had none.
                        if (shouldExpire) expiry += rate;
                        // At 100 the slot is overwritten with a single new item whatever the old
                        // count, so a stack of 16 becomes one item. Soup and stew leave only a
                        // bowl here, whereas the player scan also adds the isRottenFlesh item.
                        if (expiry >= 100) {
                            if (isSoupOrStew(stack)) {
                                inv.func_70299_a(i, new ItemStack(Items.field_151054_z, 1));
                            } else if (isEgg(stack)) {
                                inv.func_70299_a(i, new ItemStack(Items.field_151078_bh, 1));
                            } else if (isCake(stack)) {
                                inv.func_70299_a(i, new ItemStack(Items.field_151078_bh, 1));
                            } else {
                                inv.func_70299_a(i, new ItemStack(Items.field_151078_bh, 1));
                            }
                        } else {
                            setExpiry(stack, expiry);
                        }
                    }
                }
            }
        }
    }

    /**
     * On the scan cycle, ages dropped item entities and item-frame contents with a 1 in 3 roll per
     * stack and sets the changed stack back on its holder. Unlike the inventory scans, a spoiled
     * stack keeps its count.
     */
    @SubscribeEvent
    public void onWorldTickEntities(TickEvent.WorldTickEvent event) {
        if (event.world.field_72995_K || event.phase != TickEvent.Phase.END) return;
        // The world's counter stays at 0 from its reset until the next increment, so this fires once
        // per cycle whichever handler runs first.
        if (worldTickCounters.getOrDefault(event.world, 0) != 0) return; // Only run with main tile entity tick
        for (Object obj : event.world.field_72996_f) {
            // EntityItem
            if (obj instanceof EntityItem) {
                EntityItem itemEntity = (EntityItem) obj;
                ItemStack stack = itemEntity.func_92059_d();
                if (isVanillaGoldenApple(stack)) {
                    removeExpiry(stack);
                    continue;
                }
                if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
                    int expiry = getExpiry(stack);
                    int rate = getExpiryRate(stack);
                    // Dropped items: 1 in 3 chance
                    if (random.nextInt(3) == 0) expiry += rate;
                    // The replacement is a new stack of the same size with no tag, so 5 dropped
                    // soups become 5 bowls carrying no expiry key.
                    if (expiry >= 100) {
                        if (isSoupOrStew(stack)) {
                            itemEntity.func_92058_a(new ItemStack(Items.field_151054_z, stack.field_77994_a));
                        } else if (isEgg(stack) || isCake(stack)) {
                            itemEntity.func_92058_a(new ItemStack(Items.field_151078_bh, stack.field_77994_a));
                        } else {
                            itemEntity.func_92058_a(new ItemStack(Items.field_151078_bh, stack.field_77994_a));
                        }
                    } else {
                        setExpiry(stack, expiry);
                        // The changed stack is written back to the entity.
                        itemEntity.func_92058_a(stack);
                    }
                }
            }
            // EntityItemFrame
            if (obj instanceof EntityItemFrame) {
                EntityItemFrame frame = (EntityItemFrame) obj;
                // A null stack from the frame fails every check below and is skipped.
                ItemStack stack = frame.func_82335_i();
                if (isVanillaGoldenApple(stack)) {
                    removeExpiry(stack);
                    continue;
                }
                if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
                    int expiry = getExpiry(stack);
                    int rate = getExpiryRate(stack);
                    // Item frames: 1 in 3 chance
                    if (random.nextInt(3) == 0) expiry += rate;
                    if (expiry >= 100) {
                        if (isSoupOrStew(stack)) {
                            frame.func_82334_a(new ItemStack(Items.field_151054_z, stack.field_77994_a));
                        } else if (isEgg(stack) || isCake(stack)) {
                            frame.func_82334_a(new ItemStack(Items.field_151078_bh, stack.field_77994_a));
                        } else {
                            frame.func_82334_a(new ItemStack(Items.field_151078_bh, stack.field_77994_a));
                        }
                    } else {
                        setExpiry(stack, expiry);
                        // Written back to the frame after the tag changes.
                        frame.func_82334_a(stack);
                    }
                }
            }
        }
    }

    /**
     * When a food stack picked up reads 0, it gets a random start from 0 to 5; a stack already
     * above 0 keeps its value. A stack at exactly 0, for instance one just crafted, is rerolled
     * here, and a roll of 0 leaves it eligible again at the next pickup.
     */
    @SubscribeEvent
    public void onItemPickup(EntityItemPickupEvent event) {
        ItemStack stack = event.item.func_92059_d();
        if (stack == null) return;
        if (isVanillaGoldenApple(stack)) {
            removeExpiry(stack);
            return;
        }
        // Only set expiry for newly picked up items without expiry
        if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
            if (getExpiry(stack) == 0) {
                int initialExpiry = random.nextInt(6); // 0-5
                setExpiry(stack, initialExpiry);
            }
        }
    }

    /**
     * Writes 0 into the crafted result, adding a tag if needed, so crafted food starts at 0
     * whatever tag it was built with; golden apples lose the key instead.
     */
    @SubscribeEvent
    public void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.crafting;
        if (result == null) return;
        if (isVanillaGoldenApple(result)) {
            removeExpiry(result);
            return;
        }
        if ((isFood(result) || isEgg(result) || isCake(result) || isSoupOrStew(result)) && !isRottenFlesh(result)) {
            setExpiry(result, 0);
        }
    }

    // Detect if an ItemStack is a container that holds items in NBT
    public static boolean hasItemsNBT(ItemStack stack) {
        // Answers from the tag alone. A BlockEntityTag with an Items entry counts, as does any of
        // six top-level keys; failing those, a container-like registry name counts when the tag is
        // not empty. Example: a "mod:lunchbox" carrying only a FoodExpiry key passes through
        // "box", and processModdedContainerExpiry then finds no list and returns.
        if (stack == null || !stack.func_77942_o()) return false;
        
        NBTTagCompound tag = stack.func_77978_p();
        
        // Check for common container NBT patterns
        if (tag.func_74764_b("BlockEntityTag")) {
            NBTTagCompound blockEntityTag = tag.func_74775_l("BlockEntityTag");
            if (blockEntityTag.func_74764_b("Items")) {
                return true;
            }
        }
        
        if (tag.func_74764_b("Items")) return true;
        if (tag.func_74764_b("Inventory")) return true;
        if (tag.func_74764_b("StoredItems")) return true;
        if (tag.func_74764_b("Contents")) return true;
        if (tag.func_74764_b("ItemStacks")) return true;
        if (tag.func_74764_b("inv")) return true;
        
        // Check for known modded backpack patterns
        String itemName = FoodExpiryHandler.getItemRegistryName(stack.func_77973_b()).toLowerCase();
        if (itemName.contains("backpack") || itemName.contains("bag") || itemName.contains("pouch") || 
            itemName.contains("satchel") || itemName.contains("chest") || 
            itemName.contains("crate") || itemName.contains("barrel") || itemName.contains("storage") ||
            itemName.contains("container") || itemName.contains("box")) {
            if (!tag.func_82582_d()) return true;
        }
        
        return false;
    }

    // Process expiry for items inside NBT-based containers
    public static void processModdedContainerExpiry(ItemStack container) {
        // Finds one item list in the container's tag and picks a roll size from the container's
        // registry name. Each entry is then read into a stack, aged, and written back into that
        // same entry compound. Only the first key found in the chain is used; when BlockEntityTag
        // is present, no other key is tried even if it lacks Items.
        if (!container.func_77942_o()) return;
        
        NBTTagCompound tag = container.func_77978_p();
        NBTTagList items = null;
        
        // Try different NBT structures
        if (tag.func_74764_b("BlockEntityTag")) {
            NBTTagCompound blockEntityTag = tag.func_74775_l("BlockEntityTag");
            if (blockEntityTag.func_74764_b("Items")) {
                items = blockEntityTag.func_150295_c("Items", 10);
            }
        } else if (tag.func_74764_b("Items")) {
            items = tag.func_150295_c("Items", 10);
        } else if (tag.func_74764_b("Inventory")) {
            items = tag.func_150295_c("Inventory", 10);
        } else if (tag.func_74764_b("StoredItems")) {
            items = tag.func_150295_c("StoredItems", 10);
        } else if (tag.func_74764_b("Contents")) {
            items = tag.func_150295_c("Contents", 10);
        } else if (tag.func_74764_b("ItemStacks")) {
            items = tag.func_150295_c("ItemStacks", 10);
        } else if (tag.func_74764_b("inv")) {
            items = tag.func_150295_c("inv", 10);
        }
        
        if (items == null) return;
        
        // Determine container modifier from the container's registry name
        String itemName = FoodExpiryHandler.getItemRegistryName(container.func_77973_b()).toLowerCase();
        int expiryModifier = 1; // Default: 1 in 3 chance
        
        // Order matters: "mod:cooler_bag" takes the fridge branch and gets 1 in 10, while
        // "mod:ender_backpack" takes the bag branch and gets 1 in 3.
        if (itemName.contains("fridge") || itemName.contains("cooler") || itemName.contains("freezer")) {
            expiryModifier = 10; // Fridges: 1 in 10 chance
        } else if (itemName.contains("backpack") || itemName.contains("bag") || itemName.contains("pouch")) {
            expiryModifier = 1; // Bags: 1 in 3 chance
        } else if (itemName.contains("shulker") || itemName.contains("ender")) {
            expiryModifier = 2; // Shulker and ender containers: 1 in 2 chance
        }
        
        // Process each item inside the container
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound itemTag = items.func_150305_b(i);
            // An entry that gives a null stack is skipped and left as it was.
            ItemStack stack = ItemStack.func_77949_a(itemTag);
            
            if (stack != null) {
                if (isVanillaGoldenApple(stack)) {
                    removeExpiry(stack);
                    // The stripped stack is written back so that the removal reaches the stored
                    // entry.
                    stack.func_77955_b(itemTag);
                    continue;
                }
                
                if ((isFood(stack) || isEgg(stack) || isCake(stack) || isSoupOrStew(stack)) && !isRottenFlesh(stack)) {
                    int expiry = getExpiry(stack);
                    int rate = getExpiryRate(stack);
                    
                    // Apply container expiry modifier as a chance to advance expiry
                    boolean shouldExpire = false;
                    // Both modifier branches roll 1 in expiryModifier, so 10 gives 1 in 10 and 2
                    // gives 1 in 2. A modifier of 1 goes to the fixed 1 in 3 roll, since
                    // nextInt(1) would succeed every time.
                    if (expiryModifier >= 10) {
                        // Fridges: 1 in expiryModifier chance
                        shouldExpire = random.nextInt(expiryModifier) == 0;
                    } else if (expiryModifier > 1) {
                        // Other containers: 1 in expiryModifier chance
                        shouldExpire = random.nextInt(expiryModifier) == 0;
                    } else {
                        // Normal rate
                        shouldExpire = random.nextInt(3) == 0;
                    }
                    
                    if (shouldExpire) expiry += rate;
                    
                    if (expiry >= 100) {
                        // Transform expired items; the old entry's tag goes with the food.
                        itemTag.func_82580_o("tag");
                        if (isSoupOrStew(stack)) {
                            stack = new ItemStack(Items.field_151054_z, stack.field_77994_a);
                        } else if (isEgg(stack) || isCake(stack)) {
                            stack = new ItemStack(Items.field_151078_bh, stack.field_77994_a);
                        } else {
                            stack = new ItemStack(Items.field_151078_bh, stack.field_77994_a);
                        }
                    } else {
                        setExpiry(stack, expiry);
                    }
                    
                    // Writing overwrites the entry's item fields and keeps any keys the stack does
                    // not write, which is why an expired entry had its old tag removed first.
                    stack.func_77955_b(itemTag);
                }
            }
        }
    }

    /**
     * Returns the item's unique identifier as text, or an empty string when none is found, which
     * matches none of the substring, prefix or pattern tests in this class.
     */
    public static String getItemRegistryName(Item item) {
        GameRegistry.UniqueIdentifier id = GameRegistry.findUniqueIdentifierFor(item);
        return id != null ? id.toString() : "";
    }
}
