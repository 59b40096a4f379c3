/*
 * Tests the mod through Host, which loads it once before all tests. Most tests lay a row of states
 * along x from the origin in a fresh world, break the origin and check what was removed or
 * spawned. Spawned entities are listed in spawn order: an Item for each item drop and an Integer
 * for each XP orb. Furnace recipes, the ore dictionary and the event bus are static and shared, so
 * a recipe or ore name added in one test stays for the rest, and each test builds its own Block
 * objects.
 */
package com.example.autosmelter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import host.Host;
import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.oredict.OreDictionary;

public class AutosmelterTest {
    private static final Item INGOT = new Item();
    private static final Enchantment SMELT = ModEnchantments.AUTO_SMELT;
    private static final Enchantment VEIN = ModEnchantments.VEIN_MINER;
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * Has neither an ore class nor an ore-dictionary entry; the tests admit it through
     * OreWhitelist at metas 4 and 5.
     */
    private static final Block ASTEROID = new Block().setRegistryName("galacticraftplanets", "asteroids_block");
    private static List<String> registered;

    @BeforeClass
    public static void loadMod() throws Exception {
        registered = new ArrayList<>(Host.load(Autosmelter.class).keySet());
    }

    private static EntityPlayer player(boolean sneaking, Enchantment... enchantments) {
        // A new World for each player keeps blocks and entities from carrying over between tests;
        // every enchantment goes on at level 3.
        EntityPlayer player = new EntityPlayer(new World());
        player.heldItem = new ItemStack(INGOT, 1, 0);
        for (Enchantment enchantment : enchantments) player.heldItem.enchantments.put(enchantment, 3);
        player.sneaking = sneaking;
        return player;
    }

    private static Block smelts(Block block, int meta, float xp) {
        // Keys the recipe on the stack getDrops makes: the drop item if one is set, else the
        // block's own item, so the lookup matches the raw drop. Experience is stored against
        // INGOT, so each call replaces the value that every earlier recipe gives.
        FurnaceRecipes.func_77602_a().add(new ItemStack(block.drop != null ? block.drop : block.item, 1, meta), new ItemStack(INGOT, 1, 0), xp);
        return block;
    }

    /**
     * Fills x = 0 to n - 1 on y = z = 0, breaks only x = 0, then counts the positions that now
     * read as air, the origin included.
     */
    private static int breakRow(EntityPlayer player, IBlockState... states) {
        for (int x = 0; x < states.length; x++) player.world.setBlockState(new BlockPos(x, 0, 0), states[x]);
        Host.breakBlock(player.world, ORIGIN, player);
        int removed = 0;
        for (int x = 0; x < states.length; x++) if (player.world.func_180495_p(new BlockPos(x, 0, 0)) == World.AIR) removed++;
        return removed;
    }

    private static List<Object> spawned(EntityPlayer player, IBlockState state) {
        breakRow(player, state);
        List<Object> spawned = new ArrayList<>();
        for (Entity entity : player.world.entities) {
            spawned.add(entity instanceof EntityItem ? ((EntityItem) entity).stack.func_77973_b() : ((EntityXPOrb) entity).xpValue);
        }
        return spawned;
    }

    @Test
    public void loadingRegistersBothEnchantments() {
        assertEquals(Arrays.asList("autosmelter:auto_smelt", "autosmelter:vein_miner"), registered);
    }

    @Test
    public void autoSmeltDropsFurnaceResultAndFlooredXp() {
        // 2.5 experience floors to an orb of 2, which spawns ahead of the ingot.
        assertEquals(Arrays.asList(2, INGOT), spawned(player(false, SMELT), smelts(new BlockOre(), 0, 2.5f).state(0)));
    }

    @Test
    public void autoSmeltLeavesDropsAlone() {
        Block ore = smelts(new BlockOre(), 0, 1f);
        // Auto Smelt with Silk Touch, no enchantment and an empty hand must all leave the ore raw.
        for (EntityPlayer player : Arrays.asList(player(false, SMELT, Enchantments.field_185306_r), player(false), new EntityPlayer(new World()))) {
            assertEquals(Arrays.asList(ore.item), spawned(player, ore.state(0)));
        }
        // A plain Block with a furnace recipe is not ore, so its drop stays raw.
        Block stone = smelts(new Block(), 0, 1f);
        assertEquals(Arrays.asList(stone.item), spawned(player(false, SMELT), stone.state(0)));
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(ore, 1, 0)));
        // With no harvester, the drops event leaves the ore stack as it was.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(new World(), ORIGIN, ore.state(0), drops, null));
        assertEquals(ore.item, drops.get(0).func_77973_b());
    }

    @Test
    public void autoSmeltPassesUnsmeltableDropsAndAppliesFortune() {
        Block ore = smelts(new BlockOre(), 0, 0.5f);
        EntityPlayer player = player(false, SMELT, Enchantments.field_185308_t);
        // The seed fixes the random roll for the level-3 Fortune on the tool, so the expected
        // counts repeat on every run.
        player.world.field_73012_v.setSeed(3);
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(new ItemStack(ore, 2, 0), new ItemStack(INGOT, 1, 0), new ItemStack(ore, 1, 0)));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(player.world, ORIGIN, ore.state(0), drops, player));
        assertEquals(INGOT, drops.get(0).func_77973_b());
        // The stack of two ore becomes 8 ingots, the ingot and the last stack each keep a count of
        // 1, and one orb of 4 spawns.
        assertEquals(Arrays.asList(8, 1, 1, 4), Arrays.asList(drops.get(0).func_190916_E(), drops.get(1).func_190916_E(), drops.get(2).func_190916_E(), ((EntityXPOrb) player.world.entities.get(0)).xpValue));
    }

    @Test
    public void eachOreCheckAloneAdmitsABlock() {
        Block rawDrop = new Block();
        rawDrop.drop = new Item().setRegistryName("test", "raw_lump");
        // Each block should pass on one check alone: the ore class, the redstone ore class, the
        // registry name lump_ore, or a drop named raw_lump.
        List<Block> blocks = new ArrayList<>(Arrays.asList(new BlockOre(), new BlockRedstoneOre(), new Block().setRegistryName("test", "lump_ore"), rawDrop));
        // These get names with the ore, gem and crystal prefixes on the block's own item, while
        // smelts keys their recipe on their separate drop.
        for (String oreName : new String[] {"oreLump", "gemLump", "crystalLump"}) {
            Block block = new Block();
            block.drop = new Item();
            OreDictionary.registerOre(oreName, new ItemStack(block, 1, 0));
            blocks.add(block);
        }
        for (Block block : blocks) assertEquals(Arrays.asList(1, INGOT), spawned(player(false, SMELT), smelts(block, 0, 1f).state(0)));
        // The asteroid block passes through the whitelist at meta 4; its recipe uses meta 4
        // because getDrops copies the state's meta.
        assertEquals(Arrays.asList(1, INGOT), spawned(player(false, SMELT), smelts(ASTEROID, 4, 1f).state(4)));
    }

    @Test
    public void whitelistAdmitsListedMetasOnly() {
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(OreWhitelist.isWhitelisted(ASTEROID, 4), OreWhitelist.isWhitelisted(ASTEROID, 5), OreWhitelist.isWhitelisted(ASTEROID, 3)));
    }

    @Test
    public void veinMiningRemovesConnectedVeinAndDamagesTool() {
        IBlockState ore = new BlockOre().state(0);
        EntityPlayer player = player(true, VEIN);
        // Four states of one BlockOre object, broken while sneaking with Vein Miner: all four go,
        // four item drops spawn and the tool takes 4 damage.
        assertEquals(4, breakRow(player, ore, ore, ore, ore));
        assertEquals(Arrays.asList(4, 4), Arrays.asList(player.world.entities.size(), player.heldItem.damage));
    }

    @Test
    public void veinMiningMatchRulesAndLimits() {
        IBlockState ore = new BlockOre().state(0);
        // Not sneaking, or sneaking without Vein Miner, removes only the origin.
        assertEquals(1, breakRow(player(false, VEIN), ore, ore));
        assertEquals(1, breakRow(player(true), ore, ore));
        // Two separate BlockOre objects count as different blocks and do not join.
        assertEquals(1, breakRow(player(true, VEIN), ore, new BlockOre().state(0)));
        Block tin = new BlockOre();
        OreDictionary.registerOre("oreTin", new ItemStack(tin, 1, 0));
        OreDictionary.registerOre("oreTin", new ItemStack(ore.func_177230_c(), 1, 0));
        // Sharing the oreTin name joins these two blocks.
        assertEquals(2, breakRow(player(true, VEIN), ore, tin.state(0)));
        // Two separate redstone ore blocks are expected to join even without a shared name.
        assertEquals(2, breakRow(player(true, VEIN), new BlockRedstoneOre().state(0), new BlockRedstoneOre().state(0)));
        IBlockState[] line = new IBlockState[70];
        Arrays.fill(line, ore);
        // A line of 70 stops at 64 removed, the origin included.
        assertEquals(64, breakRow(player(true, VEIN), line));
    }

    @Test
    public void tooltipShowsOneLinePerEnchantment() {
        ItemTooltipEvent both = new ItemTooltipEvent(player(false, SMELT, VEIN).heldItem);
        ItemTooltipEvent vein = new ItemTooltipEvent(player(false, VEIN).heldItem);
        ItemTooltipEvent plain = new ItemTooltipEvent(new ItemStack(INGOT, 1, 0));
        for (ItemTooltipEvent event : Arrays.asList(both, vein, plain)) MinecraftForge.EVENT_BUS.post(event);
        // The pick with both enchantments gets two lines, Auto Smelt's first and then the same
        // line the Vein Miner pick gets; a plain stack gets none.
        assertEquals(2, both.getToolTip().size());
        assertTrue(both.getToolTip().get(0).startsWith("Auto Smelt"));
        assertEquals(vein.getToolTip(), both.getToolTip().subList(1, 2));
        assertTrue(plain.getToolTip().isEmpty());
    }
}
