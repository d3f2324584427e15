/* Stand-in for Minecraft's TntEntity (intermediary class_1541). */
package net.minecraft;

public final class class_1541 extends class_1297 {
    /**
     * No default fuse here; Minecraft's is 80 ticks.
     */
    public class_1541(class_3218 world, double x, double y, double z, class_1309 igniter) {
        super("tnt", world);
        method_5808(x, y, z, 0.0F, 0.0F);
        set("igniter", igniter);
    }

    public void method_6967(int fuse) {
        set("fuse", fuse);
    }
}
