/* Stand-in for Minecraft's World (intermediary class_1937): the base type of a world's key. */
package net.minecraft;

public abstract class class_1937 {
}
