/* Stand-in for Minecraft's Entity (intermediary class_1297): position, angles, velocity and what was set on it. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.main.Main;

public class class_1297 {
    private static int nextId;

    public boolean field_6037;
    protected class_3218 world;
    private final int id = ++nextId;
    protected UUID uuid = new UUID(0L, id);
    private final String type;
    private final Map<String, Object> settings = new LinkedHashMap<>();
    private boolean spawned;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = new class_243(0.0D, 0.0D, 0.0D);

    protected class_1297(String type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Records what was set; once the entity is in a world, a change is printed at once.
     */
    protected void set(String name, Object value) {
        Object old = settings.put(name, value);
        if (spawned && !Objects.equals(String.valueOf(old), String.valueOf(value))) {
            Main.log(this + " " + name + " " + value);
        }
    }

    /**
     * Puts the entity in the world and prints it with its position and all that was set on it.
     */
    public void spawn(class_3218 world) {
        this.world = world;
        this.spawned = true;
        Main.log("spawn " + this + " in " + world.method_27983().id() + " at " + method_73189() + " " + settings);
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    /**
     * The look vector: yaw 0 faces +z, pitch 90 faces down.
     */
    public class_243 method_5720() {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
        set("velocity", velocity);
    }

    public void method_45319(class_243 add) {
        method_18800(velocity.field_1352 + add.field_1352, velocity.field_1351 + add.field_1351, velocity.field_1350 + add.field_1350);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * On the ground when the block under it cannot be replaced.
     */
    public boolean method_24828() {
        return !world.method_8320(method_24515().method_10074()).method_45474();
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.world = world;
        method_5808(x, y, z, yaw, pitch);
        Main.log(this + " teleported to " + world.method_27983().id() + " " + method_73189());
        return true;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    @Override
    public String toString() {
        return type + "#" + id;
    }
}
