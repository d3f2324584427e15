/* Stand-in for Minecraft's Text (intermediary class_2561): literal or translatable. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String key, boolean translatable) {
    /**
     * The translations loaded from the mods' assets/<mod id>/lang/en_us.json.
     */
    public static final Map<String, String> LANG = new HashMap<>();

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public String getString() {
        return translatable ? LANG.getOrDefault(key, key) : key;
    }
}
