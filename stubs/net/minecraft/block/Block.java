// Plain stand-in of the game.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    public final Item item = new Item() {
        @Override
        public ResourceLocation getRegistryName() {
            return Block.this.getRegistryName();
        }
    };
    public Item drop;
    public int xp;

    private static class State implements IBlockState {
        final Block block;
        final int meta;

        State(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }
    }

    public IBlockState state(int meta) {
        return new State(this, meta);
    }

    public int func_180651_a(IBlockState state) {
        return ((State) state).meta;
    }

    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        drops.add(new ItemStack(drop != null ? drop : item, 1, func_180651_a(state)));
    }

    /**
     * Unlike the game's harvest, this has no silk-touch branch, stats, exhaustion or drop-chance
     * roll; every drop comes from getDrops through the drops event.
     */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack) {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getDrops(drops, world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, drops, player);
        MinecraftForge.EVENT_BUS.post(event);
        for (ItemStack drop : event.getDrops()) {
            world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
        }
    }

    public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) {
        return xp;
    }

    /**
     * Spawns one orb for the whole amount; the game splits the amount across several orbs, on the
     * server only.
     */
    public void func_180637_b(World world, BlockPos pos, int amount) {
        world.func_72838_d(new EntityXPOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, amount));
    }
}
