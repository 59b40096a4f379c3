// Plain stand-in of the game.
package net.minecraft.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;

public class ItemStack {
    private final Item item;
    private int count;
    public final int meta;
    public int damage;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public ItemStack(Block block, int count, int meta) {
        this(block.item, count, meta);
    }

    public List<Object> key() {
        return Arrays.asList(item, meta);
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count, meta);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    /**
     * Only adds to damage; the game's version also applies Unbreaking, skips creative players and
     * undamageable items, and breaks the stack at full damage.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        damage += amount;
    }
}
