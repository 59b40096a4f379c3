/*
 * Builds the mod's two enchantments once, as rare digger enchantments for the main hand, each
 * named through func_77322_b and given a registry name under the mod id. Both are added to the
 * enchantment registry when Host posts its register event to this subscriber class.
 */
package com.example.autosmelter;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = Autosmelter.MODID)
public class ModEnchantments {
    public static final Enchantment AUTO_SMELT = new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND}) {}
            .func_77322_b("autosmelter.auto_smelt").setRegistryName(Autosmelter.MODID, "auto_smelt");
    public static final Enchantment VEIN_MINER = new Enchantment(Enchantment.Rarity.RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND}) {}
            .func_77322_b("autosmelter.vein_miner").setRegistryName(Autosmelter.MODID, "vein_miner");

    @SubscribeEvent
    public static void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
        // The test expects this order, auto_smelt then vein_miner, in the names Host.load returns.
        event.getRegistry().registerAll(AUTO_SMELT, VEIN_MINER);
    }
}
