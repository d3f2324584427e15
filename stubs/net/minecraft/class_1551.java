/* Stand-in for Minecraft's DrownedEntity (intermediary class_1551). */
package net.minecraft;

public final class class_1551 extends class_1308 {
    public class_1551(class_3218 world) {
        super("drowned", world);
    }
}
