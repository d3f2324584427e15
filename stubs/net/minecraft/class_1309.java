/* Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, status effects and attributes. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<String, class_1324> attributes = new HashMap<>();
    private float health = 20.0F;

    protected class_1309(String type, class_3218 world) {
        super(type, world);
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        Main.log(this + " effect " + effect.effect().name() + " " + effect.duration() + " ticks, amplifier " + effect.amplifier());
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        if (effects.remove(effect) == null) {
            return false;
        }
        Main.log(this + " effect " + effect.name() + " removed");
        return true;
    }

    public class_1324 method_5996(String attribute) {
        return attributes.computeIfAbsent(attribute, name -> new class_1324(this, name));
    }

    public boolean method_29504() {
        return health <= 0.0F;
    }

    /**
     * Subtracts the whole amount and always returns true, unlike Minecraft, which applies armour
     * and can refuse the damage.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        Main.log(this + " damaged " + amount + " by " + source.name() + ", health " + health);
        return true;
    }
}
