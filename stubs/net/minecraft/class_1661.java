/* Stand-in for Minecraft's PlayerInventory (intermediary class_1661). */
package net.minecraft;

import net.minecraft.client.main.Main;

public final class class_1661 {
    private final class_1297 owner;

    public class_1661(class_1297 owner) {
        this.owner = owner;
    }

    /**
     * Always true; Minecraft returns false with no room.
     */
    public boolean method_7394(class_1799 stack) {
        Main.log(owner + " given " + stack.count() + " " + stack.item().name());
        return true;
    }
}
