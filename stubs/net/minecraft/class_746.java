/* Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): present once the client has joined. */
package net.minecraft;

public final class class_746 {
}
