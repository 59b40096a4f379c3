package com.example.autosmelter;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * Lista de blocos que devem ser tratados como minério.
 * Os IDs seguem o formato "modid:nome:metadata" ou "modid:nome".
 */
public class OreWhitelist {
    /**
     * Lookups lowercase the key first, so entries must be written in lowercase.
     */
    private static final Set<String> BLOCKS = new HashSet<>();

    static {
        BLOCKS.add("galacticraftplanets:asteroids_block:4");
        BLOCKS.add("galacticraftplanets:asteroids_block:5");
        // Adicione outros IDs aqui conforme necessário.
    }

    /**
     * A key with metadata matches only that meta, and a key without it matches every meta of the
     * block. A null registry name never matches.
     */
    public static boolean isWhitelisted(Block block, int metadata) {
        ResourceLocation id = block.getRegistryName();
        if (id == null) return false;
        String keyWithMeta = id.toString().toLowerCase() + ":" + metadata;
        String keyNoMeta = id.toString().toLowerCase();
        return BLOCKS.contains(keyWithMeta) || BLOCKS.contains(keyNoMeta);
    }
}
