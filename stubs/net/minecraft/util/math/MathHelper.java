// Plain stand-in of the game.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }
}
