// Plain stand-in of the game.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    public enum Rarity { RARE }

    public String name;

    /**
     * Ignores all three arguments, whereas the game's class keeps the rarity, type and slots.
     */
    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
    }

    public Enchantment func_77322_b(String name) {
        this.name = name;
        return this;
    }
}
