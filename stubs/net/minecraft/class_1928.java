/* Stand-in for Minecraft's GameRules (intermediary class_1928): the values set on one server. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1928 {
    /**
     * Every rule registered through GameRuleBuilder, by name.
     */
    public static final Map<String, class_12279<?>> RULES = new HashMap<>();

    private final Map<class_12279<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_12279<T> rule) {
        return (T) values.getOrDefault(rule, rule.defaultValue());
    }

    /**
     * Sets a rule from typed text; an unknown rule or a value of the wrong kind throws.
     */
    public void set(String name, String text) {
        class_12279<?> rule = RULES.get(name);
        if (rule == null) {
            throw new IllegalArgumentException("unknown game rule: " + name);
        }
        if (rule.defaultValue() instanceof Boolean) {
            if (!text.equals("true") && !text.equals("false")) {
                throw new IllegalArgumentException("not true or false: " + text);
            }
            values.put(rule, Boolean.parseBoolean(text));
        } else {
            try {
                values.put(rule, Integer.parseInt(text));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("not a number: " + text);
            }
        }
    }
}
