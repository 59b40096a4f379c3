// Plain stand-in of the game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
    public static final IBlockState AIR = new Block().state(0);
    public final Random field_73012_v = new Random();
    public boolean field_72995_K;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();

    public void setBlockState(BlockPos pos, IBlockState state) {
        states.put(pos, state);
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    /**
     * Only drops the entry, whereas the game sets air through its block-setting path, with
     * neighbour updates.
     */
    public boolean func_175698_g(BlockPos pos) {
        return states.remove(pos) != null;
    }

    public boolean func_72838_d(Entity entity) {
        return entities.add(entity);
    }
}
