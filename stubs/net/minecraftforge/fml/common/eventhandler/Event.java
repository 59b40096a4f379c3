// Plain stand-in of Forge.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
