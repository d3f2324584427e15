/* Stand-in for Minecraft's RenderPipelines (intermediary class_10799). */
package net.minecraft;

public enum class_10799 {
    field_56883
}
