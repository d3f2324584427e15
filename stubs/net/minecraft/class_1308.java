/* Stand-in for Minecraft's MobEntity (intermediary class_1308). */
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1308(String type, class_3218 world) {
        super(type, world);
    }

    /**
     * Only recorded here, unlike Minecraft, where the mob's AI then targets it.
     */
    public void method_5980(class_1309 target) {
        set("target", target);
    }

    public void method_5971() {
        set("persistent", true);
    }

    public void method_19540(boolean attacking) {
        set("attacking", attacking);
    }
}
