/* Stand-in for Minecraft's WolfEntity (intermediary class_1493). */
package net.minecraft;

public final class class_1493 extends class_1308 {
    public class_1493(class_3218 world) {
        super("wolf", world);
    }

    /**
     * Only recorded here; Minecraft's wolf also keeps the owner for its AI.
     */
    public void method_6170(class_1309 owner) {
        set("tamed by", owner);
    }

    /**
     * Angry for 20 to 39 seconds.
     */
    public void method_29509() {
        set("anger ticks", 400 + world.field_9229.method_43048(400));
    }

    public void method_75132(long tick) {
        set("anger ends at", tick);
    }
}
