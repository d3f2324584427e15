/* Stand-in for Minecraft's FallingBlockEntity (intermediary class_1540). */
package net.minecraft;

public final class class_1540 extends class_1297 {
    private class_1540(class_3218 world) {
        super("falling_block", world);
    }

    /**
     * Spawns a falling block of this state at the centre of pos.
     */
    public static class_1540 method_40005(class_3218 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world);
        entity.method_5808(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, 0.0F, 0.0F);
        entity.set("block", state);
        world.method_8649(entity);
        return entity;
    }

    public void method_6965(float amount, int max) {
        set("hurts entities", amount + " up to " + max);
    }

    public void method_49181() {
        set("destroyed on landing", true);
    }
}
