/* Stand-in for Minecraft's SoundEvents (intermediary class_3417). */
package net.minecraft;

public final class class_3417 {
    public static final String field_15051 = "entity.cat.ambient";

    private class_3417() {
    }
}
