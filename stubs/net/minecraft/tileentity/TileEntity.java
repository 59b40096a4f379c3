// Plain stand-in of the game.
package net.minecraft.tileentity;

public class TileEntity {
}
