/* Stand-in for Minecraft's Items (intermediary class_1802). */
package net.minecraft;

/**
 * Items here are bare name records, so two with equal names compare equal, unlike Minecraft, whose
 * items are single registered instances with their own properties.
 */
public final class class_1802 {
    public static final class_1792 field_8674 = new class_1792("writable_book");
    public static final class_1792 field_8378 = new class_1792("fishing_rod");
    public static final class_1792 field_8803 = new class_1792("egg");
    public static final class_1792 field_8229 = new class_1792("bread");
    public static final class_1792 field_8279 = new class_1792("apple");
    public static final class_1792 field_8176 = new class_1792("cooked_beef");
    public static final class_1792 field_8544 = new class_1792("cooked_chicken");
    public static final class_1792 field_8261 = new class_1792("cooked_porkchop");
    public static final class_1792 field_8347 = new class_1792("cooked_mutton");
    public static final class_1792 field_8752 = new class_1792("cooked_rabbit");
    public static final class_1792 field_8373 = new class_1792("cooked_cod");
    public static final class_1792 field_8509 = new class_1792("cooked_salmon");
    public static final class_1792 field_8512 = new class_1792("baked_potato");
    public static final class_1792 field_8071 = new class_1792("golden_carrot");
    public static final class_1792 field_8463 = new class_1792("golden_apple");

    private class_1802() {
    }
}
