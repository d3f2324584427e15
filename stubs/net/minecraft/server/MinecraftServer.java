/* Stand-in for Minecraft's MinecraftServer: its worlds, players, game rules, queued tasks and the tick. */
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_8915;

public class MinecraftServer {
    public final class_1928 gameRules = new class_1928();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_8915 tickManager = new class_8915();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * The overworld and the nether, sharing one random with this seed.
     */
    public MinecraftServer(long seed) {
        class_5819 random = new class_5819(seed);
        for (String name : new String[]{"overworld", "the_nether"}) {
            class_5321<class_1937> key = new class_5321<>(class_2960.method_60656(name));
            worlds.put(key, new class_3218(this, key, random));
        }
    }

    public class_3218 method_30002() {
        return worlds.values().iterator().next();
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_8915 method_54833() {
        return tickManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * One tick: the queued tasks, every world's time one further, then END_SERVER_TICK.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        for (class_3218 world : worlds.values()) {
            world.time++;
        }
        // Only END_SERVER_TICK fires in this stub, unlike a Fabric server, which also fires
        // START_SERVER_TICK at the start of each tick and does much more work per tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
