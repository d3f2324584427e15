/* Stand-in for Minecraft's ServerTickManager (intermediary class_8915). */
package net.minecraft;

import net.minecraft.client.main.Main;

public final class class_8915 {
    public void method_54671(float rate) {
        Main.log("tick rate " + rate);
    }
}
