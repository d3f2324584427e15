/*
 * Drives the roll screen the way a player would. A left click on a card sends a pick, the card
 * lands 50 ticks later and the screen then closes. A reconnect deals the same unpicked roll again.
 * Each hand has 12 cards with no type more than twice. The server ignores stale, out-of-range and
 * repeated picks, and the screen ignores every button but the left one.
 */
package ru.garsaria.modnakartochki;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;

import ru.garsaria.modnakartochki.cards.CardType;
import ru.garsaria.modnakartochki.client.CardRollScreen;
import ru.garsaria.modnakartochki.server.CardRollManager;

class CardRollTest {
    @BeforeEach
    void start() throws Exception {
        Game.start();
        Game.run("gamerule roll_interval_ticks 20");
    }

    @Test
    void aClickedCardLandsFiftyTicksLaterAndTheScreenCloses() {
        // roll[0] is the roll id and roll[1..12] are the card ids, so the card at index 0 is
        // roll[1].
        int[] roll = Game.nextRoll();
        assertInstanceOf(CardRollScreen.class, Main.client.screen);
        CardType card = CardType.byId(roll[1]);
        // The point 60,70 lies in the first card of the grid, near the 59,68 that Game.pick uses
        // for index 0.
        assertTrue(Game.printed(Game.run("click 60 70"), "C2S modnakartochki:pick_card rollId=" + roll[0] + " cardIndex=0"));
        assertTrue(Game.printed(Game.run("escape"), "the screen stays open"));
        // Nothing lands in the first 49 ticks after the click; the 50th tick both lands the card
        // and closes the screen.
        assertFalse(Game.landed(Game.run("tick 49"), card));
        List<String> landing = Game.run("tick");
        assertTrue(Game.landed(landing, card));
        assertTrue(Game.printed(landing, "screen closed"));
        assertNull(Main.client.screen);
    }

    @Test
    void aPlayerWhoReconnectsGetsTheUnpickedRollAgain() {
        int[] roll = Game.nextRoll();
        Game.run("reconnect");
        // Both the roll id and the whole hand must match what was dealt before the reconnect.
        assertArrayEquals(roll, Game.nextRoll());
        // Index 1 is the second card, which is roll[2].
        assertTrue(Game.landed(Game.pick(1), CardType.byId(roll[2])));
    }

    @Test
    void aHandIsTwelveCardsWithAtMostTwoOfAType() {
        for (int hand = 0; hand < 10; hand++) {
            int[] roll = Game.nextRoll();
            // One roll id plus twelve card ids.
            assertEquals(13, roll.length);
            int[] counts = new int[CardType.values().length];
            for (int i = 1; i < roll.length; i++) {
                // The counts array is indexed by card id, so every id must be below the number of
                // card types.
                assertTrue(++counts[roll[i]] <= 2);
            }
            // A pick is needed before the next roll can open.
            Game.pick(0);
        }
    }

    @Test
    void theServerIgnoresStaleOutOfHandAndSecondPicks() {
        int[] roll = Game.nextRoll();
        // One roll id behind is stale, 12 is one past the last index and -1 is below the first.
        CardRollManager.pickCard(Main.player, roll[0] - 1, 0);
        CardRollManager.pickCard(Main.player, roll[0], 12);
        CardRollManager.pickCard(Main.player, roll[0], -1);
        // If none of the three bad picks was taken, no screen closes and no timer sync shows a
        // count starting with a nonzero digit within 60 ticks.
        assertFalse(Game.printed(Game.run("tick 60"), "screen closed|timer_sync secondsRemaining=[1-9]"));
        CardRollManager.pickCard(Main.player, roll[0], 0);
        Game.run("tick 10");
        // Taking this pick would move the card ten ticks later.
        CardRollManager.pickCard(Main.player, roll[0], 1);
        // The 10 ticks before the second pick plus these 40 make 50 after the first pick, so index
        // 0's card lands.
        assertTrue(Game.landed(Game.run("tick 40"), CardType.byId(roll[1])));
    }

    @Test
    void theScreenTakesOnlyTheLeftButton() {
        Game.nextRoll();
        // Button 1 is not the left button (0), so the screen neither sends a pick_card payload nor
        // treats the click as a pick.
        List<String> click = Game.run("click 60 70 1");
        assertTrue(Game.printed(click, "click ignored"));
        assertFalse(Game.printed(click, "pick_card"));
    }
}
