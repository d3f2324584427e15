/*
 * Sets up the shared and server side when the mod loads: it registers the world rules, then the
 * network packets, then runs card-roll processing at the end of every server tick.
 */
package ru.garsaria.modnakartochki;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import ru.garsaria.modnakartochki.network.ModNetwork;
import ru.garsaria.modnakartochki.server.CardRollManager;

/* Точка входа основного мода для серверной и общей логики. */
public final class GarsaRiaFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ModGameRules.register();
        ModNetwork.register();
        ServerTickEvents.END_SERVER_TICK.register(CardRollManager::onServerTick);
    }
}
