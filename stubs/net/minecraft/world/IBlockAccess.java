// Plain stand-in of the game.
package net.minecraft.world;

public interface IBlockAccess {
}
