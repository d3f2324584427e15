/*
 * Registers the client's receivers for the three server-to-client payloads and sends the pick-card
 * payload to the server. Each receiver passes its packet to ClientPacketHandler through the
 * client's execute, so the handler runs on the client's main thread.
 */
package ru.garsaria.modnakartochki.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public final class ClientNetwork {
    /**
     * Stops a repeated call to registerClient from registering the receivers twice.
     */
    private static boolean registered;

    private ClientNetwork() {
    }

    public static void registerClient() {
        if (registered) {
            return;
        }
        registered = true;

        ClientPlayNetworking.registerGlobalReceiver(OpenRollScreenPacket.TYPE, (packet, context) ->
                context.client().execute(() -> ClientPacketHandler.openRollScreen(packet)));
        ClientPlayNetworking.registerGlobalReceiver(TimerSyncPacket.TYPE, (packet, context) ->
                context.client().execute(() -> ClientPacketHandler.syncTimer(packet)));
        ClientPlayNetworking.registerGlobalReceiver(QuickCardAnimationPacket.TYPE, (packet, context) ->
                context.client().execute(() -> ClientPacketHandler.showQuickCardAnimation(packet)));
    }

    /**
     * The server routes this roll id and card index to CardRollManager.pickCard.
     */
    public static void sendPickCard(int rollId, int cardIndex) {
        ClientPlayNetworking.send(new PickCardPacket(rollId, cardIndex));
    }
}
