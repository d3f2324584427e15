/*
 * Runs a timed card-roll cycle for each online player on every server tick. When a player's
 * countdown ends, a roll of twelve weighted cards with at most two copies of each is sent to the
 * client; in quick mode a single card is drawn and scheduled at once. The client answers through
 * pickCard, which records the chosen index and schedules it 50 ticks ahead; onServerTick then
 * calls applyPickedCard and restarts the countdown. Per-player state lives in static maps keyed by
 * UUID, and handleTimedCardEffects advances the cat, deer and eagle effects that last several
 * ticks. resetFastTickAt is shared by all players and undoes the raccoon tick-rate change.
 */
package ru.garsaria.modnakartochki.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1324;
import net.minecraft.class_1428;
import net.minecraft.class_1493;
import net.minecraft.class_1540;
import net.minecraft.class_1541;
import net.minecraft.class_1551;
import net.minecraft.class_1621;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_4466;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import ru.garsaria.modnakartochki.ModGameRules;
import ru.garsaria.modnakartochki.cards.CardType;
import ru.garsaria.modnakartochki.network.ModNetwork;
import ru.garsaria.modnakartochki.network.OpenRollScreenPacket;
import ru.garsaria.modnakartochki.network.QuickCardAnimationPacket;
import ru.garsaria.modnakartochki.network.TimerSyncPacket;

public final class CardRollManager {
    /**
     * Size of a normal roll; quick mode uses a single card instead.
     */
    private static final int CARDS_PER_ROLL = 12;
    /**
     * With twelve draws and a cap of two, createRollCards needs at least six card types with
     * positive weight, or the pool of allowed types runs out before the roll is full.
     */
    private static final int MAX_DUPLICATES_PER_ROLL = 2;
    /**
     * Filled lazily by onServerTick and never removed here, so a player who reconnects with the
     * same UUID keeps an unpicked roll and its countdown.
     */
    private static final Map<UUID, PlayerRollState> STATES = new HashMap<>();
    private static final Map<UUID, CatMeowState> CAT_MEOWS = new HashMap<>();
    private static final Map<UUID, Long> SLIPPERY_UNTIL = new HashMap<>();
    private static final Map<UUID, EagleReturnState> EAGLE_RETURNS = new HashMap<>();
    private static final class_1792[] GOOD_FOODS = {
            class_1802.field_8229,
            class_1802.field_8279,
            class_1802.field_8176,
            class_1802.field_8544,
            class_1802.field_8261,
            class_1802.field_8347,
            class_1802.field_8752,
            class_1802.field_8373,
            class_1802.field_8509,
            class_1802.field_8512,
            class_1802.field_8071,
            class_1802.field_8463
    };

    /**
     * Shared across players, so every roll gets a new id; pickCard uses it to ignore answers to an
     * earlier roll.
     */
    private static int nextRollId = 1;
    /**
     * Overworld tick at which the tick rate goes back to 20; -1 means no reset is due.
     */
    private static long resetFastTickAt = -1L;

    private CardRollManager() {
    }

    /**
     * Meows keep playing through endTick inclusive, because the entry is only removed once the
     * tick is past it.
     */
    private record CatMeowState(long endTick, long nextMeowTick) {
    }

    /**
     * Dimension and exact position saved before the eagle teleport, plus the tick at which to send
     * the player back.
     */
    private record EagleReturnState(class_5321<class_1937> dimension, class_243 position, long returnTick) {
    }

    /**
     * Per player the order is: timed effects, state creation, interval clamp, screen resend,
     * applying a picked card, opening a new roll, timer sync. Applying comes before opening, and
     * clearPending moves nextRollAt a full interval ahead, so a new roll never opens on the same
     * tick a card is applied.
     */
    public static void onServerTick(MinecraftServer server) {
        long tick = server.method_30002().method_75260();
        // Restore the normal tick rate once the raccoon speed-up has expired
        if (resetFastTickAt >= 0 && tick >= resetFastTickAt) {
            server.method_54833().method_54671(20.0F);
            resetFastTickAt = -1L;
        }

        // Game-rule values below 20 ticks are raised to 20, so rolls come at most once per second.
        int interval = Math.max(20, server.method_30002().method_64395().method_76185(ModGameRules.ROLL_INTERVAL_TICKS));
        for (class_3222 player : server.method_3760().method_14571()) {
            handleTimedCardEffects(server, player, tick);

            // A player seen for the first time waits one full interval before the first roll.
            PlayerRollState state = STATES.computeIfAbsent(player.method_5667(), u -> new PlayerRollState(tick + interval));
            // Pull the next roll closer if the interval was shortened
            if (!state.hasPendingRoll() && state.nextRollAt - tick > interval) {
                // Example: interval cut to 1200 at tick 1000 while nextRollAt is 7000; 6000 is
                // greater than 1200, so nextRollAt becomes 2200. Lengthening the interval never
                // pushes a waiting roll back.
                state.nextRollAt = tick + interval;
            }
            // A player who left or respawned is a new entity whose client lost the screen of an
            // unpicked roll, so the same roll is sent to it again.
            if (state.hasPendingRoll() && state.pickedIndex < 0 && state.shownTo != player) {
                state.shownTo = player;
                ModNetwork.sendToPlayer(player, new OpenRollScreenPacket(state.rollId, state.cards));
            }

            // applyAt stays -1 until a pick is made, so only picked rolls pass this test.
            if (state.applyAt > 0 && tick >= state.applyAt) {
                applyPickedCard(server, player, state);
                state.clearPending(tick + interval);
            }

            // While a roll is pending, nextRollAt is Long.MAX_VALUE, so this only fires after
            // clearPending has restarted the countdown.
            if (!state.hasPendingRoll() && tick >= state.nextRollAt) {
                openRoll(player, state, tick);
            }

            if (tick % 20 == 0) {
                // Seconds left are rounded up: 41 ticks remaining gives (41 + 19) / 20 = 3. A
                // pending roll reports 0, which stops the client countdown.
                int remaining = state.hasPendingRoll() ? 0 : Math.max(0, (int) ((state.nextRollAt - tick + 19) / 20));
                ModNetwork.sendToPlayer(player, new TimerSyncPacket(remaining, ticksToSeconds(interval)));
            }
        }
    }

    /**
     * Each check rejects a stale answer: an unknown player, an older rollId, a second pick for the
     * same roll, or an index outside the cards array. Quick-mode rolls already have pickedIndex 0,
     * so any pick for them is ignored.
     */
    public static void pickCard(class_3222 player, int rollId, int cardIndex) {
        PlayerRollState state = STATES.get(player.method_5667());
        if (state == null || state.rollId != rollId || state.pickedIndex >= 0 || cardIndex < 0 || cardIndex >= state.cards.length) {
            return;
        }

        state.pickedIndex = cardIndex;
        // The card is applied later by onServerTick, once its tick reaches this value.
        state.applyAt = player.method_51469().method_75260() + 50L;
    }

    private static void openRoll(class_3222 player, PlayerRollState state, long tick) {
        class_5819 random = player.method_51469().field_9229;
        // In quick mode the card is drawn without the duplicate cap, marked as picked at index 0,
        // and applied 35 ticks later. Only an animation packet is sent, with no roll screen.
        if (player.method_51469().method_64395().method_76185(ModGameRules.CARD_QUICK_MODE)) {
            CardType card = pickWeighted(random);
            state.rollId = nextRollId++;
            state.cards = new int[]{card.ordinal()};
            state.pickedIndex = 0;
            state.applyAt = tick + 35L;
            // Parks the countdown until applyPickedCard runs and clearPending sets a real time.
            state.nextRollAt = Long.MAX_VALUE;
            ModNetwork.sendToPlayer(player, new QuickCardAnimationPacket(card.ordinal()));
            ModNetwork.sendToPlayer(player, new TimerSyncPacket(0, 0));
            return;
        }

        int[] cards = createRollCards(random);
        state.rollId = nextRollId++;
        state.cards = cards;
        // A normal roll waits with no time limit until pickCard records an index.
        state.pickedIndex = -1;
        state.applyAt = -1L;
        state.nextRollAt = Long.MAX_VALUE;
        state.shownTo = player;
        ModNetwork.sendToPlayer(player, new OpenRollScreenPacket(state.rollId, cards));
        ModNetwork.sendToPlayer(player, new TimerSyncPacket(0, 0));
    }

    /**
     * Rounds up, with a floor of one: 30 ticks gives 2 seconds and 0 ticks gives 1.
     */
    private static int ticksToSeconds(int ticks) {
        return Math.max(1, (ticks + 19) / 20);
    }

    /**
     * Each draw updates counts by ordinal, so later draws in the same roll skip any type that
     * already has two copies.
     */
    private static int[] createRollCards(class_5819 random) {
        int[] cards = new int[CARDS_PER_ROLL];
        int[] counts = new int[CardType.values().length];

        for (int i = 0; i < cards.length; i++) {
            CardType card = pickWeightedLimited(random, counts);
            cards[i] = card.ordinal();
            counts[card.ordinal()]++;
        }
        return cards;
    }

    /**
     * Weighted draw limited to types below the cap. total sums their weights, then roll is reduced
     * by each weight in enum order until it goes below zero. Example with weights 5, 3 and 2 and
     * nothing capped: total is 10, and a roll of 6 becomes 1 after the first type and -2 after the
     * second, so the second type is returned.
     */
    private static CardType pickWeightedLimited(class_5819 random, int[] counts) {
        CardType[] values = CardType.values();
        int total = 0;
        for (CardType card : values) {
            if (counts[card.ordinal()] < MAX_DUPLICATES_PER_ROLL) {
                total += card.weight();
            }
        }

        int roll = random.method_43048(total);
        for (CardType card : values) {
            if (counts[card.ordinal()] >= MAX_DUPLICATES_PER_ROLL) {
                continue;
            }
            roll -= card.weight();
            if (roll < 0) {
                return card;
            }
        }
        // Returned only if the loop gives no card.
        return CardType.CRAB;
    }

    /**
     * Same subtract-until-negative draw as pickWeightedLimited, over all types with no cap; used
     * for quick mode.
     */
    private static CardType pickWeighted(class_5819 random) {
        int total = 0;
        for (CardType card : CardType.values()) {
            total += card.weight();
        }
        int roll = random.method_43048(total);
        for (CardType card : CardType.values()) {
            roll -= card.weight();
            if (roll < 0) {
                return card;
            }
        }
        return CardType.CRAB;
    }

    private static void applyPickedCard(MinecraftServer server, class_3222 player, PlayerRollState state) {
        // The card is stored as its ordinal, and CardType.byId maps it back to the enum.
        CardType card = CardType.byId(state.cards[state.pickedIndex]);
        class_3218 level = player.method_51469();
        class_5819 random = level.field_9229;

        // The switch has no default branch, so a card type with no case here applies nothing.
        switch (card) {
            case CRAB -> {
                player.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                player.method_31548().method_7394(new class_1799(class_1802.field_8674));
            }
            case GIRAFFE -> player.method_6092(new class_1293(class_1294.field_5902, 200, 0));
            case DOG -> {
                class_243 look = player.method_5720().method_1029();
                // Launch built from the look vector's horizontal parts scaled by 1.35, plus a
                // fixed 0.75 upward. field_6037 is set to true with each direct velocity change
                // here and in DUCK and the deer handler.
                player.method_45319(new class_243(look.field_1352 * 1.35D, 0.75D, look.field_1350 * 1.35D));
                player.field_6037 = true;
                player.method_64397(level, player.method_48923().method_48830(), 2.0F);
            }
            case SHEEP -> {
                for (class_3218 serverLevel : server.method_3738()) {
                    // Sets the time to 13000 on every level the server returns, not only the
                    // player's.
                    serverLevel.method_29199(13000L);
                }
            }
            case BEAR -> spawnAnvils(level, player, random);
            case HORSE -> {
                makePond(level, player.method_24515());
                player.method_31548().method_7394(new class_1799(class_1802.field_8378));
            }
            case SQUIRREL -> teleportToWater(level, player);
            case PIG -> player.method_6092(new class_1293(class_1294.field_5916, 600, 0));
            case OWL -> {
                makePrimedTntCircle(level, player, random);
                player.method_6092(new class_1293(class_1294.field_5909, 60, 0));
                player.method_64398(class_2561.method_43470("ШУТКИ ШУТКАМИ НО ВСЕ ВЕСЕЛЬЕ ЗАКАНЧИВАЕТСЯ КОГДА ВЫПАДАЕТ СОВА НА СКАКАЛКЕ"));
            }
            case KANGAROO -> {
                class_1792 food = GOOD_FOODS[random.method_43048(GOOD_FOODS.length)];
                // Stack size is 5 plus a value in 0..27, so 5 to 32.
                int count = 5 + random.method_43048(28);
                player.method_31548().method_7394(new class_1799(food, count));
            }
            case RACCOON -> {
                // The raccoon effect is removed before it is added again, so a fresh copy replaces
                // any existing one.
                player.method_6016(class_1294.field_5904);
                player.method_6092(new class_1293(class_1294.field_5904, 300, 1));
                // Double the server tick rate for 600 overworld ticks
                server.method_54833().method_54671(40.0F);
                // max keeps the later end when raccoon cards overlap. Example: a raccoon at tick
                // 1000 sets 1600, and a second at tick 1200 moves it to 1800.
                resetFastTickAt = Math.max(resetFastTickAt, server.method_30002().method_75260() + 600L);
            }
            case BEE -> {
                player.method_6092(new class_1293(class_1294.field_5909, 200, 0));
                spawnAngryBees(level, player, random);
            }
            case CAT -> {
                player.method_6092(new class_1293(class_1294.field_5905, 400, 0));
                // nextMeowTick is the current tick, so the first meow plays on the next check.
                CAT_MEOWS.put(player.method_5667(), new CatMeowState(level.method_75260() + 400L, level.method_75260()));
            }
            case DUCK -> {
                player.method_45319(new class_243(0.0D, 2.15D, 0.0D));
                player.field_6037 = true;
                player.method_6092(new class_1293(class_1294.field_5906, 400, 0));
            }
            case LIZARD -> {
                player.method_6092(new class_1293(class_1294.field_5904, 600, 2));
                player.method_6092(new class_1293(class_1294.field_5913, 600, 1));
                class_1324 scale = player.method_5996(class_5134.field_47760);
                // The attribute lookup is null-checked, and nothing is changed when it gives null.
                if (scale != null) {
                    scale.method_6192(0.5D);
                }
            }
            case FROG -> spawnSmallSlimes(level, player, random);
            case SHARK -> {
                makeDeepPond(level, player.method_24515());
                spawnDrowned(level, player, random);
            }
            case WOLF -> spawnWolves(level, player, random);
            case CHICKEN -> {
                // 10% chance of the 50-chicken spawn; otherwise the player gets a stack of 16
                // items.
                if (random.method_43057() < 0.10F) {
                    spawnChickens(level, player, random);
                } else {
                    player.method_31548().method_7394(new class_1799(class_1802.field_8803, 16));
                }
            }
            case SQUID -> {
                player.method_6092(new class_1293(class_1294.field_5919, 160, 0));
                spawnInkCloud(level, player, random);
            }
            case DEER -> {
                player.method_6092(new class_1293(class_1294.field_5904, 300, 3));
                // Read each tick by handleTimedCardEffects, which boosts ground movement until
                // this tick passes.
                SLIPPERY_UNTIL.put(player.method_5667(), level.method_75260() + 300L);
            }
            case TURTLE -> {
                player.method_6092(new class_1293(class_1294.field_5907, 300, 4));
                player.method_6092(new class_1293(class_1294.field_5909, 300, 3));
            }
            case SNAKE -> player.method_6092(new class_1293(class_1294.field_5899, 400, 0));
            case EAGLE -> teleportToMountainAndReturn(level, player);
        }
    }

    /**
     * Each side table entry is dropped once it has run out, so an effect never outlasts its end
     * tick by more than one tick.
     */
    private static void handleTimedCardEffects(MinecraftServer server, class_3222 player, long tick) {
        UUID id = player.method_5667();
        CatMeowState meowState = CAT_MEOWS.get(id);
        if (meowState != null) {
            if (tick > meowState.endTick()) {
                CAT_MEOWS.remove(id);
            } else if (tick >= meowState.nextMeowTick()) {
                player.method_51469().method_8396(null, player.method_24515(), class_3417.field_15051, class_3419.field_15248, 1.0F,
                        0.9F + player.method_51469().field_9229.method_43057() * 0.25F);
                // Next meow is due 40 ticks later, until endTick is passed.
                CAT_MEOWS.put(id, new CatMeowState(meowState.endTick(), tick + 40L));
            }
        }

        Long slipperyUntil = SLIPPERY_UNTIL.get(id);
        if (slipperyUntil != null) {
            // The entry is also removed early when player.method_29504() is true.
            if (tick > slipperyUntil || player.method_29504()) {
                SLIPPERY_UNTIL.remove(id);
            } else if (player.method_24828()) {
                // Amplify horizontal movement while on the ground
                class_243 movement = player.method_18798();
                // The 1.08 factor is applied again on every tick on the ground, so horizontal
                // speed compounds while the player keeps moving.
                player.method_18800(movement.field_1352 * 1.08D, movement.field_1351, movement.field_1350 * 1.08D);
                player.field_6037 = true;
            }
        }

        EagleReturnState eagleReturn = EAGLE_RETURNS.get(id);
        if (eagleReturn != null && tick >= eagleReturn.returnTick()) {
            class_3218 returnLevel = server.method_3847(eagleReturn.dimension());
            // The entry is removed even when no teleport happens, so the return is tried only
            // once.
            if (returnLevel != null && !player.method_29504()) {
                player.method_48105(returnLevel, eagleReturn.position().field_1352, eagleReturn.position().field_1351, eagleReturn.position().field_1350, Set.of(), player.method_36454(), player.method_36455(), true);
            }
            EAGLE_RETURNS.remove(id);
        }
    }

    private static void spawnAnvils(class_3218 level, class_3222 player, class_5819 random) {
        // Eighteen anvils start 8 blocks above the player, with x and z offsets in -3..3 and y
        // offsets in 0..3.
        class_2338 center = player.method_24515().method_10086(8);
        for (int i = 0; i < 18; i++) {
            class_2338 pos = center.method_10069(random.method_43048(7) - 3, random.method_43048(4), random.method_43048(7) - 3);
            class_1540 anvil = class_1540.method_40005(level, pos, class_2246.field_10535.method_9564());
            anvil.method_6965(2.5F, 40);
            anvil.method_49181();
        }
    }

    private static void makePond(class_3218 level, class_2338 center) {
        class_2338 floor = center.method_10074();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // Keeps a diamond inside the 5x5 square: only the four corners have |x| + |z| = 4,
                // which leaves 21 columns.
                if (Math.abs(x) + Math.abs(z) > 3) {
                    continue;
                }
                class_2338 water = floor.method_10069(x, 0, z);
                // Water goes into the layer under the player's feet; the layer above gets water
                // only where the method_45474 check on the current block passes.
                level.method_8501(water, class_2246.field_10382.method_9564());
                if (level.method_8320(water.method_10084()).method_45474()) {
                    level.method_8501(water.method_10084(), class_2246.field_10382.method_9564());
                }
            }
        }
    }

    private static void makeDeepPond(class_3218 level, class_2338 center) {
        class_2338 floor = center.method_10074();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // Three layers from the floor down, over the full 5x5 square: 75 water blocks,
                // with no check on what they replace.
                for (int y = 0; y >= -2; y--) {
                    level.method_8501(floor.method_10069(x, y, z), class_2246.field_10382.method_9564());
                }
            }
        }
    }

    /**
     * Boxes grow by 4 up to radius 64 and span 8 blocks up and down. Each box includes the ones
     * before it, so inner blocks are scanned again, and the first match in iteration order wins,
     * which is not always the nearest.
     */
    private static void teleportToWater(class_3218 level, class_3222 player) {
        class_2338 origin = player.method_24515();
        // Search in growing boxes for water with free space above it
        for (int radius = 4; radius <= 64; radius += 4) {
            for (class_2338 pos : class_2338.method_10097(origin.method_10069(-radius, -8, -radius), origin.method_10069(radius, 8, radius))) {
                if (level.method_8316(pos).method_15767(class_3486.field_15517) && level.method_8320(pos.method_10084()).method_45474()) {
                    // The player is placed at the center of the block above the water.
                    player.method_48105(level, pos.method_10263() + 0.5D, pos.method_10264() + 1.0D, pos.method_10260() + 0.5D, Set.of(), player.method_36454(), player.method_36455(), true);
                    return;
                }
            }
        }
        player.method_64398(class_2561.method_43470("Белка не нашла воду поблизости."));
    }

    private static void makePrimedTntCircle(class_3218 level, class_3222 player, class_5819 random) {
        // Eighteen TNT entities at 20-degree steps on a circle of radius 4, each with a small
        // outward and upward velocity.
        double radius = 4.0D;
        int count = 18;
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0D / count * i;
            double x = player.method_23317() + Math.cos(angle) * radius;
            double z = player.method_23321() + Math.sin(angle) * radius;
            class_1541 tnt = new class_1541(level, x, player.method_23318() + 0.2D, z, player);
            // Value varies from 45 to 60 per TNT.
            tnt.method_6967(45 + random.method_43048(16));
            tnt.method_18800(Math.cos(angle) * 0.03D, 0.06D, Math.sin(angle) * 0.03D);
            level.method_8649(tnt);
        }
    }

    private static void spawnSmallSlimes(class_3218 level, class_3222 player, class_5819 random) {
        for (int i = 0; i < 30; i++) {
            class_1621 slime = class_1299.field_6069.method_5883(level, class_3730.field_16461);
            if (slime != null) {
                double angle = random.method_43058() * Math.PI * 2.0D;
                // Distance ranges from 1.5 to 5.5 blocks, at a random angle.
                double distance = 1.5D + random.method_43058() * 4.0D;
                slime.method_7161(1, true);
                slime.method_5808(player.method_23317() + Math.cos(angle) * distance, player.method_23318(), player.method_23321() + Math.sin(angle) * distance, random.method_43057() * 360.0F, 0.0F);
                level.method_8649(slime);
            }
        }
    }

    private static void spawnDrowned(class_3218 level, class_3222 player, class_5819 random) {
        for (int i = 0; i < 3; i++) {
            class_1551 drowned = class_1299.field_6123.method_5883(level, class_3730.field_16461);
            if (drowned != null) {
                double angle = (Math.PI * 2.0D / 3.0D) * i;
                // Three evenly spaced at 120 degrees, radius 2, one block below the player, inside
                // the pond dug by makeDeepPond.
                drowned.method_5808(player.method_23317() + Math.cos(angle) * 2.0D, player.method_23318() - 1.0D, player.method_23321() + Math.sin(angle) * 2.0D, random.method_43057() * 360.0F, 0.0F);
                drowned.method_5980(player);
                level.method_8649(drowned);
            }
        }
    }

    private static void spawnWolves(class_3218 level, class_3222 player, class_5819 random) {
        // One draw decides for the whole pack: with 20% chance every wolf gets
        // method_6170(player), otherwise all five get the branch that targets the player.
        boolean tamePack = random.method_43057() < 0.20F;
        for (int i = 0; i < 5; i++) {
            class_1493 wolf = class_1299.field_6055.method_5883(level, class_3730.field_16461);
            if (wolf != null) {
                double angle = (Math.PI * 2.0D / 5.0D) * i;
                wolf.method_5808(player.method_23317() + Math.cos(angle) * 3.0D, player.method_23318(), player.method_23321() + Math.sin(angle) * 3.0D, random.method_43057() * 360.0F, 0.0F);
                wolf.method_5971();
                if (tamePack) {
                    wolf.method_6170(player);
                } else {
                    wolf.method_5980(player);
                    wolf.method_19540(true);
                    wolf.method_29509();
                    wolf.method_75132(level.method_75260() + 600L);
                }
                level.method_8649(wolf);
            }
        }
    }

    private static void spawnChickens(class_3218 level, class_3222 player, class_5819 random) {
        for (int i = 0; i < 50; i++) {
            class_1428 chicken = class_1299.field_6132.method_5883(level, class_3730.field_16461);
            if (chicken != null) {
                double angle = random.method_43058() * Math.PI * 2.0D;
                // Spread uniformly by angle, with distance from 0 to 5 blocks.
                double distance = random.method_43058() * 5.0D;
                chicken.method_5808(player.method_23317() + Math.cos(angle) * distance, player.method_23318(), player.method_23321() + Math.sin(angle) * distance, random.method_43057() * 360.0F, 0.0F);
                level.method_8649(chicken);
            }
        }
    }

    private static void spawnInkCloud(class_3218 level, class_3222 player, class_5819 random) {
        for (int i = 0; i < 90; i++) {
            double angle = random.method_43058() * Math.PI * 2.0D;
            double distance = random.method_43058() * 2.3D;
            double x = player.method_23317() + Math.cos(angle) * distance;
            // Particles spread up to 2.3 blocks out horizontally and from 0.3 to 1.8 blocks above
            // the player's feet.
            double y = player.method_23318() + 0.3D + random.method_43058() * 1.5D;
            double z = player.method_23321() + Math.sin(angle) * distance;
            level.method_65096(class_2398.field_11233, x, y, z, 1, 0.05D, 0.05D, 0.05D, 0.02D);
        }
    }

    private static void teleportToMountainAndReturn(class_3218 level, class_3222 player) {
        // The return position is saved before the teleport moves the player.
        class_243 returnPosition = player.method_73189();
        class_2338 origin = player.method_24515();
        class_2338 best = null;
        int bestY = origin.method_10264();
        // Sample the surface on a coarse grid and pick the highest point
        for (int x = -96; x <= 96; x += 8) {
            for (int z = -96; z <= 96; z += 8) {
                class_2338 top = level.method_8598(class_2902.class_2903.field_13203, origin.method_10069(x, 0, z));
                if (top.method_10264() > bestY) {
                    bestY = top.method_10264();
                    best = top;
                }
            }
        }

        if (best == null) {
            // When no sample is higher than the player, the player goes to the top of their own
            // column.
            best = level.method_8598(class_2902.class_2903.field_13203, origin);
        }

        player.method_48105(level, best.method_10263() + 0.5D, best.method_10264() + 1.0D, best.method_10260() + 0.5D, Set.of(), player.method_36454(), player.method_36455(), true);
        // put replaces any return already pending, so a second eagle card sends the player back to
        // the newer starting point.
        EAGLE_RETURNS.put(player.method_5667(), new EagleReturnState(level.method_27983(), returnPosition, level.method_75260() + 600L));
    }

    private static void spawnAngryBees(class_3218 level, class_3222 player, class_5819 random) {
        for (int i = 0; i < 10; i++) {
            class_4466 bee = class_1299.field_20346.method_5883(level, class_3730.field_16461);
            if (bee != null) {
                double angle = (Math.PI * 2.0D / 10.0D) * i;
                // Ten bees spaced 36 degrees apart on a radius of 2.5, between 1 and 2 blocks
                // above the player.
                bee.method_5808(player.method_23317() + Math.cos(angle) * 2.5D, player.method_23318() + 1.0D + random.method_43058(), player.method_23321() + Math.sin(angle) * 2.5D, random.method_43057() * 360.0F, 0.0F);
                bee.method_5971();
                bee.method_5980(player);
                bee.method_29509();
                level.method_8649(bee);
            }
        }
    }

    /**
     * An empty cards array means no pending roll, pickedIndex -1 means not yet picked, and applyAt
     * -1 means nothing is scheduled. shownTo is the player entity that the roll screen was last
     * sent to.
     */
    private static final class PlayerRollState {
        /**
         * Long.MAX_VALUE while a roll is pending, so no second roll opens until clearPending sets
         * a real time.
         */
        private long nextRollAt;
        private int rollId;
        private int[] cards = new int[0];
        private int pickedIndex = -1;
        private long applyAt = -1L;
        private class_3222 shownTo;

        private PlayerRollState(long nextRollAt) {
            this.nextRollAt = nextRollAt;
        }

        private boolean hasPendingRoll() {
            return cards.length > 0;
        }

        /**
         * Called only after a card is applied. It resets every roll field and sets the time of the
         * next roll.
         */
        private void clearPending(long nextRollAt) {
            this.nextRollAt = nextRollAt;
            this.cards = new int[0];
            this.pickedIndex = -1;
            this.applyAt = -1L;
            this.shownTo = null;
        }
    }
}
