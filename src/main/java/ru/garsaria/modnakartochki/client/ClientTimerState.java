/*
 * Keeps the client's copy of the roll countdown, which set() fills and which the HUD reads for the
 * bar fill and the warning fade.
 */
package ru.garsaria.modnakartochki.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/* Хранит время следующей выдачи у клиента. */
@Environment(EnvType.CLIENT)
public final class ClientTimerState {
    private static int secondsRemaining;
    private static int intervalSeconds;
    private static long warningStartedAtMillis = -1L;

    private ClientTimerState() {
    }

    public static void set(int seconds, int interval) {
        int previousSeconds = secondsRemaining;
        secondsRemaining = Math.max(0, seconds);
        // The interval is raised to at least the remaining seconds, so progress never drops below
        // 0.
        intervalSeconds = Math.max(secondsRemaining, interval);

        // The warning restarts only on entering 1..15 s from above or from an idle 0, so repeated
        // updates inside the window keep one fade.
        if (secondsRemaining > 0 && secondsRemaining <= 15 && (previousSeconds > 15 || previousSeconds <= 0)) {
            warningStartedAtMillis = System.currentTimeMillis();
        } else if (secondsRemaining <= 0 || secondsRemaining > 15) {
            warningStartedAtMillis = -1L;
        }
    }

    public static int secondsRemaining() {
        return secondsRemaining;
    }

    public static float progress() {
        if (intervalSeconds <= 0) {
            return 0.0F;
        }
        // With 150 of 600 seconds left this gives 0.75.
        return 1.0F - ((float) secondsRemaining / intervalSeconds);
    }

    public static float warningAlpha() {
        if (secondsRemaining <= 0 || secondsRemaining > 15) {
            return 0.0F;
        }

        // The warning lasts 3 s, with a 500 ms fade in and a 500 ms fade out, so at 2750 ms alpha
        // is 0.5. No start time counts as expired.
        long elapsedMillis = warningStartedAtMillis < 0L ? 3000L : System.currentTimeMillis() - warningStartedAtMillis;
        if (elapsedMillis >= 3000L) {
            return 0.0F;
        }

        float fadeIn = Math.min(1.0F, elapsedMillis / 500.0F);
        float fadeOut = Math.min(1.0F, (3000L - elapsedMillis) / 500.0F);
        return Math.min(fadeIn, fadeOut);
    }
}
