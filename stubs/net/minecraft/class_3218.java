/* Stand-in for Minecraft's ServerWorld (intermediary class_3218): a flat world of stone below y 64 and air above, unless a block was set. */
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public final class class_3218 extends class_1937 {
    public final class_5819 field_9229;
    public long time;
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_5819 random) {
        this.server = server;
        this.key = key;
        this.field_9229 = random;
    }

    public long method_75260() {
        return time;
    }

    /**
     * Only logs and leaves the world's time as it is, unlike Minecraft, which sets the time of
     * day.
     */
    public void method_29199(long timeOfDay) {
        Main.log(key.id() + " time of day " + timeOfDay);
    }

    public class_1928 method_64395() {
        return server.gameRules;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.y() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(method_8320(pos).block() == class_2246.field_10382);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        Main.log(key.id() + " block " + pos + " " + state.block().name());
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entity.spawn(this);
        return true;
    }

    /**
     * The position just above the highest non-air block of the column, up to y 320.
     */
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        int y = 320;
        while (y > -64 && method_8320(new class_2338(pos.x(), y - 1, pos.z())).block() == class_2246.field_10124) {
            y--;
        }
        return new class_2338(pos.x(), y, pos.z());
    }

    public void method_8396(class_1297 except, class_2338 pos, String sound, String category, float volume, float pitch) {
        Main.log(String.format(Locale.ROOT, "sound %s at %s, %s, volume %.2f, pitch %.2f", sound, pos, category, volume, pitch));
    }

    public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Main.log(String.format(Locale.ROOT, "particles %s x%d at (%.2f, %.2f, %.2f), spread (%.2f, %.2f, %.2f), speed %.2f", particle, count, x, y, z, dx, dy, dz, speed));
        // Returns the particle count, unlike Minecraft, which returns how many players were sent
        // the particles.
        return count;
    }
}
