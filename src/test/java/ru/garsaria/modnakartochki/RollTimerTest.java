/*
 * Checks the roll countdown as the client holds it and as the HUD draws it. It also checks how a
 * change to roll_interval_ticks moves the next roll, that the interval has a floor of 20 ticks,
 * and how the last-fifteen-seconds warning fades in over real time.
 */
package ru.garsaria.modnakartochki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.garsaria.modnakartochki.client.ClientTimerState;

class RollTimerTest {
    @BeforeEach
    void start() throws Exception {
        Game.start();
    }

    @Test
    void clientHoldsTheSecondsLeftAndTheHudDrawsTheStrip() {
        Game.run("gamerule roll_interval_ticks 400");
        Game.run("tick 100");
        // First seen at tick 1, so the roll is due at 401: 301 ticks left round up to 16 s of 20.
        assertEquals(16, ClientTimerState.secondsRemaining());
        List<String> frame = Game.run("render");
        // The 136-wide strip sits at x 145, which is (427 − 136) / 2 = 145.5 truncated, so it is
        // centered in the 427-wide GUI.
        assertTrue(Game.printed(frame, "sprite minecraft:boss_bar/purple_background at 145,182 size 136x5"));
        // The 27-pixel progress agrees with the elapsed share of the strip: 136 × (20 − 16) / 20 =
        // 27.2.
        assertTrue(Game.printed(frame, "sprite minecraft:boss_bar/purple_progress at 145,182 size 27x5"));
    }

    @Test
    void aShortenedIntervalPullsTheRollInAndALongerOneDoesNotPushItBack() {
        Game.run("tick 20");
        // The default interval gives 600 s. With the roll due at tick 12001, 11981 ticks remain
        // after 20 ticks, which is 599.05 s rounded up to 600.
        assertEquals(600, ClientTimerState.secondsRemaining());
        Game.run("gamerule roll_interval_ticks 400");
        Game.run("tick 20");
        // Lowering the interval cuts the wait from about 600 s to 20 s.
        assertEquals(20, ClientTimerState.secondsRemaining());
        Game.run("gamerule roll_interval_ticks 12000");
        Game.run("tick 20");
        // Raising the interval again keeps the nearer roll, so the count only falls by one more
        // second.
        assertEquals(19, ClientTimerState.secondsRemaining());
    }

    @Test
    void theIntervalIsNeverUnderTwentyTicks() {
        // A 5-tick rule is raised to 20, so no roll opens in the first 20 ticks.
        Game.run("gamerule roll_interval_ticks 5");
        assertTrue(Game.run("tick 20").stream().noneMatch(line -> line.contains("open_roll_screen")));
        // The roll opens on tick 21, the line the client logs with the [21] prefix.
        assertTrue(Game.printed(Game.run("tick"), "^\\[21] payload S2C modnakartochki:open_roll_screen"));
    }

    @Test
    void theWarningFadesInOnEnteringTheLastFifteenSeconds() throws InterruptedException {
        // At 16 s the warning is not shown at all.
        ClientTimerState.set(16, 20);
        assertEquals(0.0F, ClientTimerState.warningAlpha());
        // Crossing into 15 s starts the fade, so the alpha is still low.
        ClientTimerState.set(15, 20);
        assertTrue(ClientTimerState.warningAlpha() < 0.2F);
        Thread.sleep(300);
        // After 300 ms the alpha has risen past 0.5; setting 14 s keeps the fade's start time
        // instead of restarting it.
        ClientTimerState.set(14, 20);
        assertTrue(ClientTimerState.warningAlpha() > 0.5F, "the start is kept inside the window");
        // A zero count hides the warning again.
        ClientTimerState.set(0, 0);
        assertEquals(0.0F, ClientTimerState.warningAlpha());
    }
}
