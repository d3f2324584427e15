/* Stand-in for Minecraft's ChickenEntity (intermediary class_1428). */
package net.minecraft;

public final class class_1428 extends class_1308 {
    public class_1428(class_3218 world) {
        super("chicken", world);
    }
}
