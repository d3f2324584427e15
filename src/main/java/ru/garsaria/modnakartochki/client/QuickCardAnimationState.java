/*
 * Holds the one quick card animation the client can play, in static state. show records the card
 * and its start time, and progress turns elapsed wall-clock time into a fraction of 2.4 seconds.
 * active reports whether it is still playing and clears both fields once it has ended.
 */
package ru.garsaria.modnakartochki.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import ru.garsaria.modnakartochki.cards.CardType;

@Environment(EnvType.CLIENT)
public final class QuickCardAnimationState {
    private static final long DURATION_MILLIS = 2400L;
    private static CardType card;
    /**
     * -1 means no animation has been started.
     */
    private static long startedAtMillis = -1L;

    private QuickCardAnimationState() {
    }

    public static void show(int cardId) {
        card = CardType.byId(cardId);
        startedAtMillis = System.currentTimeMillis();
    }

    public static CardType card() {
        return card;
    }

    public static float progress() {
        if (card == null || startedAtMillis < 0L) {
            return 1.0F;
        }

        // For example, 600 ms after show this gives 600 / 2400 = 0.25; anything at or past 2400 ms
        // is clamped to 1.
        return Math.min(1.0F, (System.currentTimeMillis() - startedAtMillis) / (float) DURATION_MILLIS);
    }

    public static boolean active() {
        if (card == null || startedAtMillis < 0L) {
            return false;
        }
        // The animation is cleared as soon as it has finished playing.
        if (progress() >= 1.0F) {
            card = null;
            startedAtMillis = -1L;
            return false;
        }
        return true;
    }
}
