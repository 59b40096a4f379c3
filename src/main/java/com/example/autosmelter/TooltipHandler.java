/*
 * Adds one tooltip line for each mod enchantment the stack carries above level zero, Auto Smelt's
 * line first, and no line for a stack with neither. It is an instance handler, so it runs only
 * once an instance is on the bus.
 */
package com.example.autosmelter;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class TooltipHandler {

    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (EnchantmentHelper.func_77506_a(ModEnchantments.AUTO_SMELT, stack) > 0) {
            event.getToolTip().add("Auto Smelt: mined ore drops come out smelted");
        }
        if (EnchantmentHelper.func_77506_a(ModEnchantments.VEIN_MINER, stack) > 0) {
            event.getToolTip().add("Vein Miner: breaks the whole connected vein while sneaking");
        }
    }
}
