/*
 * Plays rolls until each card type has been dealt, picked and landed, and checks each one against
 * the line it is expected to print. It then checks that timed cards end on time: the cat's sounds,
 * the raccoon's faster tick rate and the eagle's return teleport. Each test starts a fresh server
 * whose rolls come every 20 ticks.
 */
package ru.garsaria.modnakartochki;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.garsaria.modnakartochki.cards.CardType;

class CardEffectsTest {
    @BeforeEach
    void start() throws Exception {
        Game.start();
        Game.run("gamerule roll_interval_ticks 20");
    }

    @Test
    void everyCardLandsItsEffect() {
        // Game.land picks whichever card still in this set is dealt first, so each pass removes
        // one type and the loop ends once every type has landed once.
        Set<CardType> left = EnumSet.allOf(CardType.class);
        while (!left.isEmpty()) {
            Map.Entry<CardType, List<String>> landing = Game.land(left);
            // The failure message names the card and the lines it printed.
            assertTrue(Game.landed(landing.getValue(), landing.getKey()), landing.getKey() + " " + landing.getValue());
            left.remove(landing.getKey());
        }
        // Lets a raccoon's speed-up run out before the next test's server.
        Game.run("tick 600");
    }

    @Test
    void timedEffectsEndOnTime() {
        Game.land(EnumSet.of(CardType.CAT));
        assertEquals(10, Game.run("tick 450").stream().filter(line -> line.contains("sound entity.cat.ambient")).count());

        // The raccoon's tick rate of 40.0 holds for 599 ticks, and 20.0 comes back on the 600th.
        assertTrue(Game.printed(Game.land(EnumSet.of(CardType.RACCOON)).getValue(), "tick rate 40.0"));
        assertFalse(Game.printed(Game.run("tick 599"), "tick rate"));
        assertTrue(Game.printed(Game.run("tick"), "tick rate 20.0"));

        // Stone from y 64 to 69 at x 8, z 0 fixes the ground the eagle teleports to, so the
        // expected point is known in advance.
        for (int y = 64; y < 70; y++) {
            Game.run("setblock 8 " + y + " 0 stone");
        }
        List<String> there = Game.land(EnumSet.of(CardType.EAGLE)).getValue();
        assertTrue(Game.printed(there, "teleported to minecraft:overworld \\(8.50, 71.00, 0.50\\)"), there.toString());
        // The return teleport happens on the 600th tick after landing and not before.
        assertFalse(Game.printed(Game.run("tick 599"), "teleported"));
        assertTrue(Game.printed(Game.run("tick"), "teleported to minecraft:overworld"));
    }
}
