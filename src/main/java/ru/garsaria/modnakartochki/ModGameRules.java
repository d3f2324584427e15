/*
 * Defines two world rules and keeps their registered handles in static fields: an integer interval
 * in ticks and a boolean quick-mode switch.
 */
package ru.garsaria.modnakartochki;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.class_12279;
import net.minecraft.class_2960;
import net.minecraft.class_5198;

/* Регистрирует правила мира, которыми управляют периодом выдачи карт и режимом быстрой карты. */
public final class ModGameRules {
    public static final String ROLL_INTERVAL_TICKS_NAME = "roll_interval_ticks";
    public static final String CARD_QUICK_MODE_NAME = "card_quick_mode";
    /**
     * Both handles stay null until register() runs, so nothing may read them before that.
     */
    public static class_12279<Integer> ROLL_INTERVAL_TICKS;
    public static class_12279<Boolean> CARD_QUICK_MODE;

    private ModGameRules() {
    }

    public static void register() {
        // The defaults are 12000 ticks and false. Both rules share one category and are registered
        // under the minecraft namespace with the names above.
        ROLL_INTERVAL_TICKS = GameRuleBuilder.forInteger(12000)
            .category(class_5198.field_24094)
            .buildAndRegister(class_2960.method_60655("minecraft", ROLL_INTERVAL_TICKS_NAME));
        CARD_QUICK_MODE = GameRuleBuilder.forBoolean(false)
            .category(class_5198.field_24094)
            .buildAndRegister(class_2960.method_60655("minecraft", CARD_QUICK_MODE_NAME));
    }
}
