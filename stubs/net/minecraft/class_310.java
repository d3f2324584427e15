/* Stand-in for Minecraft's MinecraftClient (intermediary class_310): the window, the open screen and queued tasks. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.main.Main;

public final class class_310 {
    private static class_310 instance;

    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    /**
     * The open screen, or null.
     */
    public class_437 screen;
    private final class_1041 window;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * The new client becomes the instance that method_1551 returns.
     */
    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        if (this.screen != null) {
            Main.log("screen closed: " + this.screen.getClass().getSimpleName());
        }
        this.screen = screen;
        if (screen != null) {
            screen.field_22789 = window.method_4486();
            screen.field_22790 = window.method_4502();
            screen.field_22793 = field_1772;
            Main.log("screen opened: " + screen.getClass().getSimpleName() + " \"" + screen.title.getString() + "\"");
        }
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * One client tick: the queued tasks, then the open screen's tick.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        if (screen != null) {
            screen.method_25393();
        }
    }
}
