/* Stand-in for Minecraft's PlayerInventory (intermediary class_1661). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;

public final class class_1661 {
    private final class_1297 owner;
    private final List<class_1799> stacks = new ArrayList<>();

    public class_1661(class_1297 owner) {
        this.owner = owner;
    }

    public boolean method_7394(class_1799 stack) {
        stacks.add(stack);
        Main.log(owner + " given " + stack.count() + " " + stack.item().name());
        return true;
    }
}
