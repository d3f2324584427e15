/* Stand-in for Minecraft's SoundCategory (intermediary class_3419). */
package net.minecraft;

public final class class_3419 {
    public static final String field_15248 = "players";

    private class_3419() {
    }
}
