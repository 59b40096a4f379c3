/*
 * A Forge mod entry point whose init handler registers one new instance each of three handler
 * classes on the Forge event bus, so their @SubscribeEvent methods start receiving events.
 */
package com.example.autosmelter;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = Autosmelter.MODID, name = Autosmelter.NAME, version = Autosmelter.VERSION)
public class Autosmelter {
    public static final String MODID = "autosmelter";
    public static final String NAME = "Autosmelter";
    public static final String VERSION = "2.1.0";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registra nossos eventos do Forge para as features funcionarem
        MinecraftForge.EVENT_BUS.register(new AutoSmeltHandler());
        MinecraftForge.EVENT_BUS.register(new VeinMinerHandler());
        MinecraftForge.EVENT_BUS.register(new TooltipHandler());
    }
}
