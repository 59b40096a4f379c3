/*
 * Replaces a harvested block's drops with their furnace results when the harvester's held stack
 * has the AUTO_SMELT enchantment and lacks Silk Touch. onHarvestDrops first decides whether the
 * block counts as an ore using five tests, any one of which is enough: three private helpers here,
 * an instanceof check and OreWhitelist. It then rebuilds the drop list one drop at a time: a
 * smeltable drop becomes its furnace result, with the count scaled by a Fortune roll and the
 * recipe's experience spawned as orbs. Finally it swaps the rebuilt list into the event.
 */
package com.example.autosmelter;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

public class AutoSmeltHandler {

    @SubscribeEvent
    public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
        EntityPlayer player = event.getHarvester();
        // Without a harvester there is no held stack to read, so the drops stay as they are.
        if (player == null) return;

        ItemStack heldItem = player.func_184614_ca();
        if (heldItem.func_190926_b()) return;

        // 1. Verifica se a ferramenta possui o encantamento
        if (EnchantmentHelper.func_77506_a(ModEnchantments.AUTO_SMELT, heldItem) <= 0) return;
        
        // 2. Se tiver Silk Touch, sai para salvar o minério bruto
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, heldItem) > 0) return;

        Block block = event.getState().func_177230_c();
        IBlockState state = event.getState();
        BlockPos pos = event.getPos();
        World world = event.getWorld();
        
        // Cria um ItemStack usando o metadata correto (Isso facilita a busca no OreDict e na Whitelist)
        int meta = block.func_180651_a(state);
        // Built with the block's metadata so the ore dictionary lookup in isOre sees the exact
        // variant instead of metadata 0.
        ItemStack inputStack = new ItemStack(block, 1, meta);

        // --- CHECAGEM MULTIPLA DE MINÉRIO ---
        
        // A. Checagem estrutural vanilla
        boolean isBlockOre = (block instanceof BlockOre) || (block instanceof BlockRedstoneOre);
        
        // B. Checagem pelo Dicionário de Minérios (com Metadata)
        boolean isByOreDict = isOre(inputStack);
        
        // C. Checagem pelo Registry Name
        boolean isByName = isOreByRegistryName(block);

        // D. Checagem por drops
        boolean isByDrops = isOreByDrops(block, world, state, pos);

        // E. Checagem da Whitelist manual
        boolean isWhitelisted = OreWhitelist.isWhitelisted(block, meta);

        // Se cair em qualquer um dos métodos, considera-se um minério válido!
        if (!isBlockOre && !isByOreDict && !isByName && !isByDrops && !isWhitelisted) return;

        // Results are collected here, and the event's own list is only cleared and refilled after
        // the loop, so that list is never edited while the for-each walks it.
        ArrayList<ItemStack> newDrops = new ArrayList<>();
        int fortuneLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, heldItem);
        Random rand = world.field_73012_v;

        for (ItemStack drop : event.getDrops()) {
            // Procura a versão derretida (Smelted) no Furnace
            ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(drop);
            
            if (!result.func_190926_b()) {
                ItemStack smeltedDrop = result.func_77946_l();
                
                // --- CÁLCULO DO FORTUNE ---
                int multiplier = 1;
                if (fortuneLevel > 0) {
                    // With Fortune 3, nextInt(5) gives 0 to 4, so i is -1 to 3 and is clamped to 0
                    // to 3. The multiplier is 1 with chance 2/5 and 2, 3 or 4 with chance 1/5
                    // each, rolled separately for every smeltable drop.
                    int i = rand.nextInt(fortuneLevel + 2) - 1;
                    if (i < 0) i = 0;
                    multiplier = i + 1;
                }
                
                // The count comes from the original drop times the multiplier, so the recipe's own
                // output size is overwritten. A recipe that yields 2 still gives 1 × multiplier
                // for a single drop.
                int finalCount = drop.func_190916_E() * multiplier;
                smeltedDrop.func_190920_e(finalCount);
                
                // Spawna os pontos de experiência (XP)
                float xpFloat = FurnaceRecipes.func_77602_a().func_151398_b(result);
                // Orbs are spawned only when the recipe grants experience and field_72995_K is
                // false.
                if (xpFloat > 0 && !world.field_72995_K) {
                    int xpInt = MathHelper.func_76141_d(smeltedDrop.func_190916_E() * xpFloat);
                    // Each pass takes one orb value from EntityXPOrb.func_70527_a and subtracts
                    // it, until nothing is left. Every orb appears at the centre of the broken
                    // block (+0.5 on each axis).
                    while (xpInt > 0) {
                        int splitXp = EntityXPOrb.func_70527_a(xpInt);
                        xpInt -= splitXp;
                        world.func_72838_d(new EntityXPOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, splitXp));
                    }
                }

                newDrops.add(smeltedDrop);
            } else {
                // Se o item não for derretível, dropa ele cru normalmente
                newDrops.add(drop);
            }
        }

        // Limpa a lista original e coloca a lista derretida
        event.getDrops().clear();
        event.getDrops().addAll(newDrops);
    }

    /**
     * Matches ore dictionary names by case-sensitive prefix: "oreIron" or "gemDiamond" match, but
     * "ingotIron" does not. An empty stack or one with no IDs gives false.
     */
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
     * A substring test on the lowercased name part of the registry name. Any path containing
     * "ore", "meteor", "rock" or "shard" anywhere passes.
     */
    private boolean isOreByRegistryName(Block block) {
        ResourceLocation registryName = block.getRegistryName();
        if (registryName == null) return false;
        String path = registryName.func_110623_a().toLowerCase();
        return path.contains("ore") || path.contains("meteor") || path.contains("rock") || path.contains("shard");
    }

    /**
     * Asks the block for its drops at fortune 0 without spawning them. It accepts the block if any
     * drop has an ore-like dictionary name or a registry path containing "raw", "chunk" or
     * "shard". Any exception from the block's getDrops is swallowed and read as "not an ore".
     */
    private boolean isOreByDrops(Block block, World world, IBlockState state, BlockPos pos) {
        try {
            NonNullList<ItemStack> testDrops = NonNullList.func_191196_a();
            block.getDrops(testDrops, world, pos, state, 0); // fortune 0 para não influenciar
            for (ItemStack drop : testDrops) {
                if (drop != null && !drop.func_190926_b()) {
                    int[] ids = OreDictionary.getOreIDs(drop);
                    for (int id : ids) {
                        String name = OreDictionary.getOreName(id);
                        if (name.startsWith("ore") || name.startsWith("gem") || name.startsWith("crystal")) {
                            return true;
                        }
                    }
                    ResourceLocation dropRegistry = drop.func_77973_b().getRegistryName();
                    if (dropRegistry != null) {
                        String dropPath = dropRegistry.func_110623_a().toLowerCase();
                        if (dropPath.contains("raw") || dropPath.contains("chunk") || dropPath.contains("shard")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignora e considera que não é minério
        }
        return false;
    }
}
