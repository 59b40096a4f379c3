// Plain stand-in of the host: loads a mod as Forge does and breaks a block as the game does.
package host;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

public class Host {
    /** Returns the enchantments registered, by name. */
    public static Map<String, Enchantment> load(Class<?> modClass) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).modid();
        for (String file : new File(modClass.getResource(modClass.getSimpleName() + ".class").toURI()).getParentFile().list()) {
            Class<?> type = Class.forName(modClass.getPackage().getName() + "." + file.replace(".class", ""), false, modClass.getClassLoader());
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid)) MinecraftForge.EVENT_BUS.register(type);
        }
        Map<String, Enchantment> enchantments = new LinkedHashMap<>();
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Enchantment>(values -> {
            for (Enchantment value : values) enchantments.put(value.getRegistryName().toString(), value);
        }));
        Object mod = modClass.newInstance();
        for (Method method : modClass.getMethods()) {
            // Every annotated handler gets an initialization event, whereas Forge picks each
            // handler's event by its parameter type.
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(mod, new FMLInitializationEvent());
        }
        return enchantments;
    }

    public static void breakBlock(World world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player));
        // Harvests only if the block is unchanged after the event; the game instead cancels
        // through the event, and it also damages the held tool and drops experience.
        if (world.func_180495_p(pos) == state) {
            world.func_175698_g(pos);
            state.func_177230_c().func_180657_a(world, player, pos, state, null, player.func_184614_ca());
        }
    }
}
