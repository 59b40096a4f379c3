// Plain stand-in of Forge.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final List<String> NAMES = new ArrayList<>();
    private static final Map<List<Object>, List<Integer>> IDS = new HashMap<>();

    public static void registerOre(String name, ItemStack stack) {
        if (!NAMES.contains(name)) NAMES.add(name);
        IDS.computeIfAbsent(stack.key(), k -> new ArrayList<>()).add(NAMES.indexOf(name));
    }

    public static int[] getOreIDs(ItemStack stack) {
        return IDS.getOrDefault(stack.key(), new ArrayList<>()).stream().mapToInt(Integer::intValue).toArray();
    }

    /**
     * An unregistered id throws here, where Forge returns "Unknown".
     */
    public static String getOreName(int id) {
        return NAMES.get(id);
    }
}
