/* Stand-in for Minecraft's StatusEffects (intermediary class_1294). */
package net.minecraft;

/**
 * Only these ten effects exist here, each just a name; Minecraft defines many more.
 */
public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5902 = new class_1291("levitation");
    public static final class_1291 field_5916 = new class_1291("nausea");
    public static final class_1291 field_5904 = new class_1291("speed");
    public static final class_1291 field_5905 = new class_1291("invisibility");
    public static final class_1291 field_5906 = new class_1291("slow_falling");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_5907 = new class_1291("resistance");
    public static final class_1291 field_5899 = new class_1291("poison");

    private class_1294() {
    }
}
