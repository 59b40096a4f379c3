// Plain stand-in of the game.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    /**
     * Built from nulls, whereas the game takes both from its enchantment registry.
     */
    public static final Enchantment field_185306_r = new Enchantment(null, null, null) {};
    public static final Enchantment field_185308_t = new Enchantment(null, null, null) {};
}
