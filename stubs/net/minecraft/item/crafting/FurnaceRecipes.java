// Plain stand-in of the game.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
    private final Map<List<Object>, ItemStack> results = new HashMap<>();
    private final Map<List<Object>, Float> experience = new HashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    public void add(ItemStack input, ItemStack result, float xp) {
        results.put(input.key(), result);
        experience.put(result.key(), xp);
    }

    /**
     * Matches the item and meta exactly, whereas the game also treats meta 32767 as a wildcard.
     */
    public ItemStack func_151395_a(ItemStack input) {
        return results.getOrDefault(input.key(), new ItemStack((Item) null, 0, 0));
    }

    public float func_151398_b(ItemStack result) {
        return experience.getOrDefault(result.key(), 0f);
    }
}
