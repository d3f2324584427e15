/* Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324). */
package net.minecraft;

import net.minecraft.client.main.Main;

public final class class_1324 {
    private final class_1297 owner;
    private final String attribute;

    public class_1324(class_1297 owner, String attribute) {
        this.owner = owner;
        this.attribute = attribute;
    }

    /**
     * Only logs; Minecraft also stores the value.
     */
    public void method_6192(double value) {
        Main.log(owner + " " + attribute + " base value " + value);
    }
}
