// Plain stand-in of the game.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND
}
