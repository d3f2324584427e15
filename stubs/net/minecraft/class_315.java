/* Stand-in for Minecraft's GameOptions (intermediary class_315). */
package net.minecraft;

public final class class_315 {
    public boolean field_1842;
}
