/* Stand-in for Fabric API's GameRuleBuilder: builds a game rule with its default and registers it. */
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_12279;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_5198;

public final class GameRuleBuilder<T> {
    private final T defaultValue;

    private GameRuleBuilder(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static GameRuleBuilder<Integer> forInteger(int defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public GameRuleBuilder<T> category(class_5198 category) {
        return this;
    }

    public class_12279<T> buildAndRegister(class_2960 id) {
        class_12279<T> rule = new class_12279<>(id, defaultValue);
        // Rules are stored by id path alone in this stub, unlike Minecraft's registries, which key
        // entries by the full namespaced id.
        class_1928.RULES.put(id.path(), rule);
        return rule;
    }
}
