/*
 * Registers each payload type with its codec in the direction it travels, plus the server's
 * receiver for card picks. register has to run before any of these payloads are sent or received.
 * sendToPlayer sends any payload to one player.
 */
package ru.garsaria.modnakartochki.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

import ru.garsaria.modnakartochki.server.CardRollManager;

public final class ModNetwork {
    /**
     * Stops a second call to register from registering the payload types again.
     */
    private static boolean registered;

    private ModNetwork() {
    }

    public static void register() {
        if (registered) {
            return;
        }
        registered = true;

        PayloadTypeRegistry.playS2C().register(OpenRollScreenPacket.TYPE, OpenRollScreenPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(TimerSyncPacket.TYPE, TimerSyncPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(QuickCardAnimationPacket.TYPE, QuickCardAnimationPacket.CODEC);
        PayloadTypeRegistry.playC2S().register(PickCardPacket.TYPE, PickCardPacket.CODEC);

        // The pick is queued onto the server thread, so CardRollManager.pickCard runs there with
        // the player who sent it.
        ServerPlayNetworking.registerGlobalReceiver(PickCardPacket.TYPE, (packet, context) ->
                context.server().execute(() -> CardRollManager.pickCard(context.player(), packet.rollId(), packet.cardIndex())));
    }

    public static void sendToPlayer(class_3222 player, class_8710 packet) {
        ServerPlayNetworking.send(player, packet);
    }
}
