// Plain stand-in of the game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    public final int xpValue;

    public EntityXPOrb(World world, double x, double y, double z, int xpValue) {
        super(world);
        this.xpValue = xpValue;
    }

    /**
     * Returns a power of two, whereas the game picks from a fixed list of orb sizes.
     */
    public static int func_70527_a(int xp) {
        return Integer.highestOneBit(xp);
    }
}
