/* Stand-in for the game's launcher: loads the mods like Fabric Loader, runs a server, one player and the client, and takes typed commands. */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_11909;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

public final class Main {
    public static MinecraftServer server;
    public static class_3222 player;
    public static class_310 client;
    private static final List<String> printed = new ArrayList<>();
    private static boolean loaded;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int width = 854;
        int height = 480;
        long seed = 0L;
        for (int i = 0; i < args.length; i += 2) {
            String value = i + 1 < args.length ? args[i + 1] : "";
            switch (args[i]) {
                case "--width" -> width = Integer.parseInt(value);
                case "--height" -> height = Integer.parseInt(value);
                case "--seed" -> seed = Long.parseLong(value);
                // Any other option throws, unlike Minecraft's launcher, which ignores unrecognised
                // options.
                default -> throw new IllegalArgumentException("unknown option: " + args[i]);
            }
        }
        loadMods();
        start(width, height, seed);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            run(line);
        }
    }

    /**
     * Like Fabric Loader, once per process: every fabric.mod.json on the class path, the mods'
     * en_us translations, then all main entrypoints and all client entrypoints.
     */
    public static synchronized void loadMods() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        ClassLoader loader = Main.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            mods.add(readJson(url).getAsJsonObject());
        }
        for (JsonObject mod : mods) {
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                for (Map.Entry<String, JsonElement> entry : readJson(lang).getAsJsonObject().entrySet()) {
                    class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static JsonElement readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static List<Object> entrypoints(List<JsonObject> mods, String kind) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(kind)) {
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    // Each entry must be a plain class name with a no-argument constructor; unlike
                    // Fabric Loader, object entries and Class::member references are not accepted.
                    created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return created;
    }

    /**
     * A fresh server, one player at (0.5, 64, 0.5) in the overworld, and the client joined as
     * that player at GUI scale 2.
     */
    public static void start(int width, int height, long seed) {
        server = new MinecraftServer(seed);
        join(new class_3222(server.method_30002()));
        client = new class_310(new class_1041(width / 2, height / 2));
        client.field_1724 = new class_746();
    }

    private static void join(class_3222 joining) {
        player = joining;
        player.method_5808(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        server.method_30002().method_8649(player);
        server.method_3760().method_14571().add(player);
    }

    /**
     * Runs one typed command and returns the lines that it printed; a wrong one prints why.
     */
    public static List<String> run(String line) {
        printed.clear();
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? number(words, 1) : 1; i > 0; i--) {
                        tick();
                    }
                }
                case "gamerule" -> {
                    server.gameRules.set(word(words, 1), word(words, 2));
                    log("game rule " + words[1] + " = " + words[2]);
                }
                case "setblock" -> server.method_30002().method_8501(
                    new class_2338(number(words, 1), number(words, 2), number(words, 3)), block(word(words, 4)).method_9564());
                case "click" -> {
                    boolean taken = openScreen().method_25402(new class_11909(number(words, 1), number(words, 2), words.length > 3 ? number(words, 3) : 0), false);
                    log("click " + (taken ? "taken" : "ignored"));
                }
                case "render" -> {
                    class_332 context = new class_332();
                    HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
                    if (client.screen != null) {
                        client.screen.method_25394(context, words.length > 2 ? number(words, 1) : -1, words.length > 2 ? number(words, 2) : -1, 0.0F);
                    }
                }
                case "escape" -> {
                    if (openScreen().method_25422()) {
                        client.method_1507(null);
                    } else {
                        log("the screen stays open");
                    }
                }
                case "reconnect" -> {
                    // Leaving closes the client's screen; joining again makes a new player entity.
                    server.method_3760().method_14571().remove(player);
                    client.method_1507(null);
                    join(new class_3222(server.method_30002(), player.method_5667()));
                }
                default -> throw new IllegalArgumentException("unknown command: " + words[0]
                    + " (tick [n], gamerule <name> <value>, setblock <x> <y> <z> <block>, click <x> <y> [button], render [x y], escape, reconnect, quit)");
            }
        } catch (IllegalArgumentException e) {
            log("error: " + e.getMessage());
        }
        return new ArrayList<>(printed);
    }

    /**
     * One game tick: a server tick, unless an open screen pauses the game, then a client tick.
     */
    private static void tick() {
        if (client.screen == null || !client.screen.method_25421()) {
            server.tick();
        }
        client.tick();
    }

    private static class_437 openScreen() {
        if (client.screen == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return client.screen;
    }

    private static class_2248 block(String name) {
        return switch (name) {
            case "air" -> class_2246.field_10124;
            case "stone" -> class_2246.field_10340;
            case "water" -> class_2246.field_10382;
            case "anvil" -> class_2246.field_10535;
            default -> throw new IllegalArgumentException("unknown block: " + name + " (air, stone, water, anvil)");
        };
    }

    private static String word(String[] words, int index) {
        if (index >= words.length) {
            throw new IllegalArgumentException(words[0] + ": missing argument " + index);
        }
        return words[index];
    }

    private static int number(String[] words, int index) {
        String text = word(words, index);
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(words[0] + ": not a number: " + text);
        }
    }

    /**
     * Prints one line, starting with the overworld's game time.
     */
    public static void log(String message) {
        String line = "[" + (server == null ? 0 : server.method_30002().method_75260()) + "] " + message;
        System.out.println(line);
        printed.add(line);
    }
}
