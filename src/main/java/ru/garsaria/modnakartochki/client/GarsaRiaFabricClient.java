/*
 * Client entry point: it registers the client packet handlers, then hooks the HUD renderer so the
 * timer bar, warning and quick-card animation are drawn with the HUD.
 */
package ru.garsaria.modnakartochki.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import ru.garsaria.modnakartochki.network.ClientNetwork;

/* Точка входа клиентского Fabric-мода. */
@Environment(EnvType.CLIENT)
public final class GarsaRiaFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientNetwork.registerClient();
        HudRenderCallback.EVENT.register(ClientEvents::renderTimer);
    }
}
