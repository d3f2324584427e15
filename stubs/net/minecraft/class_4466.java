/* Stand-in for Minecraft's BeeEntity (intermediary class_4466). */
package net.minecraft;

public final class class_4466 extends class_1308 {
    public class_4466(class_3218 world) {
        super("bee", world);
    }

    /**
     * Angry for 20 to 39 seconds.
     */
    public void method_29509() {
        set("anger ticks", 400 + world.field_9229.method_43048(400));
    }
}
