/*
 * Applies decoded server packets to client state after ClientNetwork has moved them onto the
 * client thread. A roll opens the card selection screen, a timer sync updates ClientTimerState,
 * and a quick card packet starts the animation.
 */
package ru.garsaria.modnakartochki.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import ru.garsaria.modnakartochki.client.CardRollScreen;
import ru.garsaria.modnakartochki.client.ClientTimerState;
import ru.garsaria.modnakartochki.client.QuickCardAnimationState;

@Environment(EnvType.CLIENT)
public final class ClientPacketHandler {
    private ClientPacketHandler() {
    }

    public static void openRollScreen(OpenRollScreenPacket packet) {
        class_310.method_1551().method_1507(new CardRollScreen(packet.rollId(), packet.cardIds()));
        // The client timer is zeroed as soon as the roll screen opens.
        ClientTimerState.set(0, 0);
    }

    public static void syncTimer(TimerSyncPacket packet) {
        ClientTimerState.set(packet.secondsRemaining(), packet.intervalSeconds());
    }

    public static void showQuickCardAnimation(QuickCardAnimationPacket packet) {
        QuickCardAnimationState.show(packet.cardId());
    }
}
