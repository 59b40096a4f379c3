// Plain stand-in of the game.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public ItemStack heldItem = new ItemStack((Item) null, 0, 0);
    public boolean sneaking;

    public EntityPlayer(World world) {
        super(world);
    }

    public ItemStack func_184614_ca() {
        return heldItem;
    }

    public boolean func_70093_af() {
        return sneaking;
    }
}
