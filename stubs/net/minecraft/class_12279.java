/* Stand-in for Minecraft's GameRule (intermediary class_12279): its id and default. */
package net.minecraft;

public record class_12279<T>(class_2960 id, T defaultValue) {
}
