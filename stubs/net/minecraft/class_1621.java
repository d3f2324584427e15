/* Stand-in for Minecraft's SlimeEntity (intermediary class_1621). */
package net.minecraft;

public final class class_1621 extends class_1308 {
    public class_1621(class_3218 world) {
        super("slime", world);
    }

    public void method_7161(int size, boolean heal) {
        set("size", size);
    }
}
