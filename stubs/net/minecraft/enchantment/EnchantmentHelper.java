// Plain stand-in of the game.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        // Reads a plain map, whereas the game reads the stack's enchantment NBT.
        return stack.func_190926_b() ? 0 : stack.enchantments.getOrDefault(enchantment, 0);
    }
}
