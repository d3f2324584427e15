/* Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222). */
package net.minecraft;

import java.util.UUID;

import net.minecraft.client.main.Main;

public final class class_3222 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);

    public class_3222(class_3218 world) {
        super("player", world);
    }

    /**
     * The player joining again: a new entity with the UUID that the player had before.
     */
    public class_3222(class_3218 world, UUID uuid) {
        this(world);
        this.uuid = uuid;
    }

    public class_3218 method_51469() {
        return world;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_64398(class_2561 message) {
        Main.log(this + " chat: " + message.getString());
    }
}
