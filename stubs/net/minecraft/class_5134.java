/* Stand-in for Minecraft's EntityAttributes (intermediary class_5134). */
package net.minecraft;

public final class class_5134 {
    public static final String field_47760 = "scale";

    private class_5134() {
    }
}
