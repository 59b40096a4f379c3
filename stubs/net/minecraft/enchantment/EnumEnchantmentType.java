// Plain stand-in of the game.
package net.minecraft.enchantment;

public enum EnumEnchantmentType {
    DIGGER
}
