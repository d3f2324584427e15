package ru.garsaria.modnakartochki;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;

import ru.garsaria.modnakartochki.cards.CardType;

/* Plays the stand-in game through the launcher's own commands, as a user would. */
final class Game {
    /**
     * What each card prints when it lands: its main outcome.
     */
    static final Map<CardType, String> OUTCOMES = Map.ofEntries(
        Map.entry(CardType.CRAB, "given 1 writable_book"),
        Map.entry(CardType.GIRAFFE, "effect levitation 200 ticks"),
        Map.entry(CardType.DOG, "damaged 2.0 by generic"),
        Map.entry(CardType.SHEEP, "the_nether time of day 13000"),
        Map.entry(CardType.BEAR, "hurts entities 2.5 up to 40"),
        Map.entry(CardType.HORSE, "given 1 fishing_rod"),
        Map.entry(CardType.SQUIRREL, "teleported to|Белка не нашла воду"),
        Map.entry(CardType.PIG, "effect nausea 600 ticks"),
        Map.entry(CardType.OWL, "chat: ШУТКИ"),
        Map.entry(CardType.KANGAROO, "given ([5-9]|[12]\\d|3[0-2]) (bread|apple|cooked_|baked_potato|golden_)"),
        Map.entry(CardType.RACCOON, "tick rate 40.0"),
        Map.entry(CardType.BEE, "spawn bee.*target=player"),
        Map.entry(CardType.CAT, "effect invisibility 400 ticks"),
        Map.entry(CardType.DUCK, "effect slow_falling 400 ticks"),
        Map.entry(CardType.LIZARD, "scale base value 0.5"),
        Map.entry(CardType.FROG, "spawn slime.*size=1"),
        Map.entry(CardType.SHARK, "spawn drowned.*target=player"),
        Map.entry(CardType.WOLF, "spawn wolf.*(tamed by=player|anger ends at)"),
        Map.entry(CardType.CHICKEN, "given 16 egg|spawn chicken"),
        Map.entry(CardType.SQUID, "particles squid_ink"),
        Map.entry(CardType.DEER, "effect speed 300 ticks, amplifier 3"),
        Map.entry(CardType.TURTLE, "effect resistance 300 ticks, amplifier 4"),
        Map.entry(CardType.SNAKE, "effect poison 400 ticks"),
        Map.entry(CardType.EAGLE, "teleported to"));
    private static final Pattern HAND = Pattern.compile("open_roll_screen rollId=(\\d+) cardIds=\\[([\\d, ]+)]");
    /**
     * The roll id and card ids of the last roll opened and not yet taken by nextRoll.
     */
    private static int[] openRoll;

    private Game() {
    }

    /**
     * The mod loaded through fabric.mod.json once per process, then a fresh server, player and
     * client in an 854x480 window.
     */
    static void start() throws Exception {
        Main.loadMods();
        Main.start(854, 480, 0L);
        openRoll = null;
    }

    static List<String> run(String command) {
        List<String> lines = Main.run(command);
        for (String line : lines) {
            Matcher matcher = HAND.matcher(line);
            if (matcher.find()) {
                openRoll = Arrays.stream((matcher.group(1) + ", " + matcher.group(2)).split(", ")).mapToInt(Integer::parseInt).toArray();
            }
        }
        return lines;
    }

    static boolean printed(List<String> lines, String regex) {
        Pattern pattern = Pattern.compile(regex);
        return lines.stream().anyMatch(line -> pattern.matcher(line).find());
    }

    static boolean landed(List<String> lines, CardType card) {
        return printed(lines, OUTCOMES.get(card));
    }

    /**
     * Ticks until a roll screen is open; returns its roll id followed by the 12 card ids.
     */
    static int[] nextRoll() {
        for (int i = 0; openRoll == null; i++) {
            if (i > 12_100) {
                throw new AssertionError("no roll opened");
            }
            run("tick");
        }
        int[] roll = openRoll;
        openRoll = null;
        return roll;
    }

    /**
     * Clicks the card at this index of the 4-column grid (427x240) and returns the 50 ticks after.
     */
    static List<String> pick(int index) {
        run("click " + (59 + index % 4 * 84) + " " + (68 + index / 4 * 116));
        return run("tick 50");
    }

    /**
     * Plays rolls until one deals one of the wanted cards, picks it and returns it with the lines
     * printed as it landed.
     */
    static Map.Entry<CardType, List<String>> land(Set<CardType> wanted) {
        for (int roll = 0; roll < 300; roll++) {
            int[] ids = nextRoll();
            for (int i = 1; i < ids.length; i++) {
                if (wanted.contains(CardType.byId(ids[i]))) {
                    return Map.entry(CardType.byId(ids[i]), pick(i - 1));
                }
            }
            pick(0);
        }
        throw new AssertionError("none of " + wanted + " was dealt");
    }
}
