/* Stand-in for Fabric API's ServerPlayNetworking: the server side of the loopback to the client. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        // The player argument is ignored: every payload goes to the one in-process client, whereas
        // Fabric API sends it only to that player.
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().carry(payload));
    }

    /**
     * Hands a payload that came from the client joined as this player to its receiver.
     */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, MinecraftServer server, class_3222 player) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        if (handler == null) {
            Main.log("no receiver for " + payload.method_56479().id() + ", dropped");
        } else {
            handler.receive(payload, new Context(server, player));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
