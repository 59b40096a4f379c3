// Plays the host's part: loads the mod, breaks blocks in a small world, prints what the mod gave.
package host;

import java.util.ArrayList;
import java.util.List;

import com.example.autosmelter.Autosmelter;
import com.example.autosmelter.ModEnchantments;

import net.minecraft.block.Block;
import net.minecraft.block.BlockOre;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Loads the mod through Host, adds two furnace recipes and an ore name, lays gold ore into one
 * shared world, then breaks blocks with one player's enchanted pick. The player's sneaking flag
 * and the pick's enchantments change between breaks. breakBlock prints and then clears the world's
 * entities, so each printed list holds the spawns of one break only. Silk Touch never comes off
 * once added, so it goes last.
 */
public class Example {
    private static final World WORLD = new World();
    private static final EntityPlayer PLAYER = new EntityPlayer(WORLD);

    public static void main(String[] args) throws Exception {
        // Must come before every break and tooltip post, since it puts the mod's subscriber
        // classes on the shared bus and runs the mod's init handlers.
        System.out.println("Registered: " + Host.load(Autosmelter.class).keySet());
        Block goldOre = new BlockOre().setRegistryName("minecraft", "gold_ore");
        Block cobblestone = new Block().setRegistryName("minecraft", "cobblestone");
        // Recipes match the exact item and meta, and each Block object carries its own item, so
        // only states of this same goldOre object smelt.
        FurnaceRecipes.func_77602_a().add(new ItemStack(goldOre, 1, 0), new ItemStack(new Item().setRegistryName("minecraft", "gold_ingot"), 1, 0), 1.0f);
        FurnaceRecipes.func_77602_a().add(new ItemStack(cobblestone, 1, 0), new ItemStack(new Block().setRegistryName("minecraft", "stone"), 1, 0), 0.1f);
        OreDictionary.registerOre("oreGold", new ItemStack(goldOre, 1, 0));
        // Row z = 0: five gold ore, then cobblestone. Single gold ore at z = 2 and 4, two at z = 6.
        for (int x = 0; x < 6; x++) WORLD.setBlockState(new BlockPos(x, 0, 0), (x < 5 ? goldOre : cobblestone).state(0));
        // One-block gaps along z keep these gold ores apart from the z = 0 row and from one
        // another.
        for (int z = 2; z <= 6; z += 2) WORLD.setBlockState(new BlockPos(0, 0, z), goldOre.state(0));
        // Gives the ore at z = 6 a neighbour of the same block along x, so the later non-sneaking
        // break can show the vein does not spread.
        WORLD.setBlockState(new BlockPos(1, 0, 6), goldOre.state(0));
        PLAYER.heldItem = new ItemStack(new Item().setRegistryName("minecraft", "iron_pickaxe"), 1, 0);
        PLAYER.heldItem.enchantments.put(ModEnchantments.AUTO_SMELT, 1);
        PLAYER.heldItem.enchantments.put(ModEnchantments.VEIN_MINER, 1);
        System.out.println("Gold ore, Auto Smelt: " + breakBlock(0, 2));
        PLAYER.sneaking = true;
        // Breaking the middle of the five-ore row while sneaking should take all five ores; the
        // cobblestone at x = 5 is a different block and stays.
        System.out.println("Vein of 5, sneaking with Vein Miner: " + breakBlock(2, 0));
        int removed = 0;
        // An emptied position reads back as the shared World.AIR instance, so an identity
        // comparison finds the removed blocks.
        for (int x = 0; x < 6; x++) if (WORLD.func_180495_p(new BlockPos(x, 0, 0)) == World.AIR) removed++;
        System.out.println("  blocks removed: " + removed + ", pick damage " + PLAYER.heldItem.damage);
        PLAYER.sneaking = false;
        System.out.println("Gold ore without sneaking, another beside it: " + breakBlock(0, 6));
        System.out.println("Cobblestone, Auto Smelt (not ore): " + breakBlock(5, 0));
        PLAYER.heldItem.enchantments.put(Enchantments.field_185306_r, 1);
        System.out.println("Gold ore, Auto Smelt and Silk Touch: " + breakBlock(0, 4));
        ItemTooltipEvent tooltip = new ItemTooltipEvent(PLAYER.heldItem);
        MinecraftForge.EVENT_BUS.post(tooltip);
        System.out.println("Tooltip of the pick: " + tooltip.getToolTip());
    }

    /** Lists what breaking the block at (x, 0, z) spawned. */
    private static List<String> breakBlock(int x, int z) {
        Host.breakBlock(WORLD, new BlockPos(x, 0, z), PLAYER);
        List<String> spawned = new ArrayList<>();
        for (Entity entity : WORLD.entities) {
            // Items show their registry name, and any other entity is cast to an XP orb, which
            // throws if a break ever spawns something else.
            spawned.add(entity instanceof EntityItem ? ((EntityItem) entity).stack.func_77973_b().getRegistryName().toString() : "XP orb " + ((EntityXPOrb) entity).xpValue);
        }
        // Clearing keeps the next call from listing this break's entities again.
        WORLD.entities.clear();
        return spawned;
    }
}
