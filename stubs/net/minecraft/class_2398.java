/* Stand-in for Minecraft's ParticleTypes (intermediary class_2398). */
package net.minecraft;

public final class class_2398 {
    public static final String field_11233 = "squid_ink";

    private class_2398() {
    }
}
