/* Stand-in for Minecraft's Item (intermediary class_1792). */
package net.minecraft;

public record class_1792(String name) {
}
