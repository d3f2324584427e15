/* Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): passed to the HUD callback. */
package net.minecraft;

public final class class_9779 {
}
