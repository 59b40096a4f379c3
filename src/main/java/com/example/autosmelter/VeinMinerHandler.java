/*
 * When a sneaking player breaks an ore-like block while holding a VEIN_MINER stack, it harvests
 * the connected matching blocks too. onBlockBreak applies the same five ore tests as
 * AutoSmeltHandler, then calls mineVein. mineVein walks face-adjacent positions breadth-first,
 * harvesting, clearing and charging tool durability for each match, up to MAX_BLOCKS. A static
 * flag marks a vein in progress so that events raised during the walk are ignored.
 */
package com.example.autosmelter;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

public class VeinMinerHandler {

    /**
     * Upper bound on matching positions per vein. The starting position counts toward it like any
     * other.
     */
    private static final int MAX_BLOCKS = 64;
    /**
     * Static, so it is shared by every instance of this handler. It is true only while mineVein
     * runs.
     */
    private static boolean isVeinMining = false;

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (isVeinMining) return; // Evita loops infinitos clássicos

        EntityPlayer player = event.getPlayer();
        if (player == null) return;

        // TRAVA DE SEGURANÇA: só ativa agachado
        if (!player.func_70093_af()) return;

        ItemStack heldItem = player.func_184614_ca();
        if (heldItem.func_190926_b()) return;

        // Only the vein miner level is checked here. Unlike AutoSmeltHandler, Silk Touch does not
        // stop this feature.
        if (EnchantmentHelper.func_77506_a(ModEnchantments.VEIN_MINER, heldItem) <= 0) return;

        IBlockState state = event.getState();
        Block block = state.func_177230_c();
        BlockPos startPos = event.getPos();
        World world = event.getWorld();
        int meta = block.func_180651_a(state);
        ItemStack blockStack = new ItemStack(block, 1, meta);

        // These helpers copy the ones in AutoSmeltHandler, so changing only one copy makes the two
        // features classify blocks differently.
        boolean isBlockOre = (block instanceof BlockOre) || (block instanceof BlockRedstoneOre);
        boolean isByOreDict = isOre(blockStack);
        boolean isByName = isOreByRegistryName(block);
        boolean isByDrops = isOreByDrops(block, world, state, startPos);
        boolean isWhitelisted = OreWhitelist.isWhitelisted(block, meta);

        if (!isBlockOre && !isByOreDict && !isByName && !isByDrops && !isWhitelisted) {
            return;
        }

        // The finally block resets the flag even if harvesting throws, so later break events are
        // not ignored forever.
        try {
            isVeinMining = true;
            Set<BlockPos> visited = new HashSet<>();
            mineVein(world, startPos, block, blockStack, player, heldItem, visited);
        } finally {
            isVeinMining = false;
        }
    }

    /**
     * The queue may hold the same position several times, because neighbours queue each other. The
     * visited check turns repeats into no-ops, and non-matching positions are never marked, so
     * they can be re-read.
     */
    private void mineVein(World world, BlockPos startPos, Block targetBlock, ItemStack targetStack, EntityPlayer player, ItemStack tool, Set<BlockPos> visited) {
        LinkedList<BlockPos> queue = new LinkedList<>();
        queue.add(startPos);

        // Stops when no candidates remain or when 64 positions have been harvested.
        while (!queue.isEmpty() && visited.size() < MAX_BLOCKS) {
            BlockPos currentPos = queue.poll();
            if (visited.contains(currentPos)) continue;

            IBlockState currentState = world.func_180495_p(currentPos);
            Block currentBlock = currentState.func_177230_c();
            // Built with the current block's metadata so isSameOreDict compares the exact variant.
            ItemStack currentStack = new ItemStack(currentBlock, 1, currentBlock.func_180651_a(currentState));

            boolean veinCondition = false;
            if (currentBlock == targetBlock) {
                veinCondition = true;
            } else if (currentBlock instanceof BlockRedstoneOre && targetBlock instanceof BlockRedstoneOre) {
                veinCondition = true;
            } else if (isSameOreDict(targetStack, currentStack)) {
                veinCondition = true;
            }

            if (veinCondition) {
                // Marked before harvesting so that re-queued copies of this position are skipped.
                visited.add(currentPos);

                // Colhe o bloco como se o jogador o tivesse quebrado (dispara os drops normais)
                currentBlock.func_180657_a(world, player, currentPos, currentState, null, tool);
                // The tool's Fortune level is passed in, so Fortune can change the experience the
                // block gives.
                int xp = currentBlock.getExpDrop(currentState, world, currentPos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool));

                if (xp > 0) {
                    currentBlock.func_180637_b(world, currentPos, xp);
                }

                // The position is cleared separately from the harvest call above.
                world.func_175698_g(currentPos);

                // Costs one durability per harvested block, including the first. A 64-block vein
                // costs 64.
                tool.func_77972_a(1, player);
                // A tool that breaks here leaves an empty stack, so the vein stops with it.
                if (tool.func_190926_b()) break;

                // Only the six face neighbours are queued, so ore touching only at an edge or
                // corner is not reached.
                queue.add(currentPos.func_177984_a());
                queue.add(currentPos.func_177977_b());
                queue.add(currentPos.func_177978_c());
                queue.add(currentPos.func_177968_d());
                queue.add(currentPos.func_177974_f());
                queue.add(currentPos.func_177976_e());
            }
        }
    }

    private boolean isOre(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int[] ids = OreDictionary.getOreIDs(stack);
        for (int id : ids) {
            String name = OreDictionary.getOreName(id);
            if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the two stacks share any ore dictionary ID. With IDs [5, 9] and [9], the pair 9 =
     * 9 returns true. An empty stack on either side gives false.
     */
    private boolean isSameOreDict(ItemStack input, ItemStack check) {
        if (input.func_190926_b() || check.func_190926_b()) return false;
        int[] inputIds = OreDictionary.getOreIDs(input);
        int[] checkIds = OreDictionary.getOreIDs(check);
        for (int inId : inputIds) {
            for (int chId : checkIds) {
                if (inId == chId) return true;
            }
        }
        return false;
    }

    private boolean isOreByRegistryName(Block block) {
        ResourceLocation registryName = block.getRegistryName();
        if (registryName == null) return false;
        String path = registryName.func_110623_a().toLowerCase();
        return path.contains("ore") || path.contains("meteor") || path.contains("rock") || path.contains("shard");
    }

    private boolean isOreByDrops(Block block, World world, IBlockState state, BlockPos pos) {
        try {
            NonNullList<ItemStack> drops = NonNullList.func_191196_a();
            block.getDrops(drops, world, pos, state, 0);
            for (ItemStack drop : drops) {
                if (drop != null && !drop.func_190926_b()) {
                    int[] ids = OreDictionary.getOreIDs(drop);
                    for (int id : ids) {
                        String name = OreDictionary.getOreName(id);
                        if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) return true;
                    }
                    ResourceLocation dropRegistry = drop.func_77973_b().getRegistryName();
                    if (dropRegistry != null) {
                        String dropPath = dropRegistry.func_110623_a().toLowerCase();
                        if (dropPath.contains("raw") || dropPath.contains("chunk") || dropPath.contains("shard")) return true;
                    }
                }
            }
        } catch (Exception ignored) {}
        return false;
    }
}
