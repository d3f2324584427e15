/*
 * Checks quick mode, where a roll chooses a card by itself with no screen. The client is told the
 * card id in a quick_card_animation payload, draws that card's texture, and the card lands 35
 * ticks after the roll. The animation stops being drawn after a wall-clock span, not after a tick
 * count.
 */
package ru.garsaria.modnakartochki;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;

import ru.garsaria.modnakartochki.cards.CardType;
import ru.garsaria.modnakartochki.client.QuickCardAnimationState;

class QuickModeTest {
    @Test
    void theQuickCardLandsThirtyFiveTicksAfterTheRollWithNoScreen() throws Exception {
        Game.start();
        Game.run("gamerule card_quick_mode true");
        // With a 100-tick interval the roll arrives on the tick after these 100.
        Game.run("gamerule roll_interval_ticks 100");
        Game.run("tick 100");
        // Joining the lines lets one matcher find the card id in whichever line carries it.
        Matcher quick = Pattern.compile("quick_card_animation cardId=(\\d+)").matcher(String.join("\n", Game.run("tick")));
        assertTrue(quick.find());
        CardType card = CardType.byId(Integer.parseInt(quick.group(1)));
        assertNull(Main.client.screen);
        assertTrue(Game.printed(Game.run("render"), "texture " + card.texture() + " at"));
        // The card has not landed after 34 ticks and lands on the 35th.
        assertFalse(Game.landed(Game.run("tick 34"), card));
        assertTrue(Game.landed(Game.run("tick"), card));
    }

    @Test
    void theAnimationIsNoLongerDrawnOnceItHasPlayed() throws Exception {
        Game.start();
        // The card's ordinal serves as its id here.
        QuickCardAnimationState.show(CardType.OWL.ordinal());
        assertTrue(Game.printed(Game.run("render"), "texture modnakartochki:textures/cards/owlonjumpingrope.png"));
        // The animation is timed by real time, so the test sleeps 2450 ms instead of ticking.
        Thread.sleep(2450);
        List<String> frame = Game.run("render");
        assertFalse(Game.printed(frame, "texture"));
    }
}
