// Plain stand-in of the game.
package net.minecraft.block;

/**
 * Unlike the game's, this drops itself and has no lit variant.
 */
public class BlockRedstoneOre extends Block {
}
