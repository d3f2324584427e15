/*
 * Draws the mod's HUD overlay: a short boss-style bar counting toward the next roll, a large
 * fading warning and a popping card animation. Whether each part shows and how far it has run come
 * from ClientTimerState and QuickCardAnimationState, which this class only reads.
 */
package ru.garsaria.modnakartochki.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

import ru.garsaria.modnakartochki.GarsaRiaMod;
import ru.garsaria.modnakartochki.cards.CardType;

/* Рисует на HUD таймер следующей выдачи в виде полоски босса, предупреждение и анимацию быстрой карты. */
@Environment(EnvType.CLIENT)
public final class ClientEvents {
    private static final class_2960 TIMER_LAYER = class_2960.method_60655(GarsaRiaMod.MOD_ID, "roll_timer");
    private static final class_2960 ROLL_BAR_BACKGROUND = class_2960.method_60656("boss_bar/purple_background");
    private static final class_2960 ROLL_BAR_PROGRESS = class_2960.method_60656("boss_bar/purple_progress");
    /**
     * These are the full boss bar sprite sizes. The roll bar draws only their leftmost 136 px, so
     * the sprite is not stretched.
     */
    private static final int VANILLA_BOSS_BAR_WIDTH = 182;
    private static final int VANILLA_BOSS_BAR_HEIGHT = 5;
    private static final int ROLL_BAR_WIDTH = 136;

    private ClientEvents() {
    }

    public static void renderTimer(class_332 graphics, class_9779 deltaTracker) {
        class_310 minecraft = class_310.method_1551();
        // Nothing is drawn while the GUI is hidden or before a player exists.
        if (minecraft.field_1690.field_1842 || minecraft.field_1724 == null) {
            return;
        }

        int width = minecraft.method_22683().method_4486();
        int height = minecraft.method_22683().method_4502();
        // The bar shows only during a countdown; the warning and the animation check their own
        // visibility.
        if (ClientTimerState.secondsRemaining() > 0) {
            renderRollBar(graphics, width, height);
        }

        renderRollWarning(graphics, minecraft, width, height);
        renderQuickCardAnimation(graphics, width, height);
    }

    private static void renderRollBar(class_332 graphics, int width, int height) {
        int x = width / 2 - ROLL_BAR_WIDTH / 2;
        int y = height - 58;
        // Progress from 0 to 1 becomes a pixel width, so 0.5 fills 68 of the 136 px.
        int fillWidth = class_3532.method_53063(ClientTimerState.progress(), 0, ROLL_BAR_WIDTH);
        graphics.method_70846(
            class_10799.field_56883,
            ROLL_BAR_BACKGROUND,
            VANILLA_BOSS_BAR_WIDTH,
            VANILLA_BOSS_BAR_HEIGHT,
            0,
            0,
            x,
            y,
            ROLL_BAR_WIDTH,
            VANILLA_BOSS_BAR_HEIGHT
        );
        if (fillWidth > 0) {
            graphics.method_70846(
                class_10799.field_56883,
                ROLL_BAR_PROGRESS,
                VANILLA_BOSS_BAR_WIDTH,
                VANILLA_BOSS_BAR_HEIGHT,
                0,
                0,
                x,
                y,
                fillWidth,
                VANILLA_BOSS_BAR_HEIGHT
            );
        }
    }

    private static void renderRollWarning(class_332 graphics, class_310 minecraft, int width, int height) {
        float alpha = ClientTimerState.warningAlpha();
        if (alpha <= 0.0F) {
            return;
        }

        String warning = "скоро будем гадать...";
        // The white text and black shadow share one alpha; at alpha 0.5 they get 127 and 80.
        int color = ((int) (255.0F * alpha) << 24) | 0xFFFFFF;
        int shadow = ((int) (160.0F * alpha) << 24);
        float scale = 2.0F;
        int textWidth = minecraft.field_1772.method_1727(warning);

        // Push and pop keep the translate and scale from affecting later HUD drawing.
        graphics.method_51448().pushMatrix();
        // The origin is 42 px above screen centre. After the 2× scale, centring uses the unscaled
        // text width, and the 1 px shadow offset becomes 2 screen px.
        graphics.method_51448().translate(width / 2.0F, height / 2.0F - 42.0F);
        graphics.method_51448().scale(scale, scale);
        graphics.method_51433(minecraft.field_1772, warning, -textWidth / 2 + 1, 1, shadow, false);
        graphics.method_51433(minecraft.field_1772, warning, -textWidth / 2, 0, color, false);
        graphics.method_51448().popMatrix();
    }

    private static void renderQuickCardAnimation(class_332 graphics, int width, int height) {
        if (!QuickCardAnimationState.active()) {
            return;
        }

        CardType card = QuickCardAnimationState.card();
        float progress = QuickCardAnimationState.progress();
        // pop eases in over the first 28% of progress and fadeOut falls linearly over the last
        // 32%. Alpha takes the lower of the two, so at 0.84 pop is 1 and alpha is 0.5.
        float pop = 1.0F - (1.0F - Math.min(progress / 0.28F, 1.0F)) * (1.0F - Math.min(progress / 0.28F, 1.0F));
        float fadeOut = progress > 0.68F ? 1.0F - ((progress - 0.68F) / 0.32F) : 1.0F;
        float alpha = class_3532.method_15363(Math.min(pop, fadeOut), 0.0F, 1.0F);
        // The card grows from 0.45× to 1.6× as it pops and rises 34 px over the whole run.
        float scale = 0.45F + pop * 1.15F;
        float rise = progress * 34.0F;
        // The whole face texture is scaled into a fixed 88 by 120 box. Shadow, face and border are
        // drawn around the scaled origin, so they scale together.
        int cardWidth = 88;
        int cardHeight = 120;
        int shadowAlpha = (int) (110.0F * alpha);

        graphics.method_51448().pushMatrix();
        graphics.method_51448().translate(width / 2.0F, height / 2.0F + 18.0F - rise);
        graphics.method_51448().scale(scale, scale);
        graphics.method_25294(-cardWidth / 2 + 5, -cardHeight / 2 + 8, cardWidth / 2 + 5, cardHeight / 2 + 8, shadowAlpha << 24);
        graphics.method_25302(
            class_10799.field_56883,
            card.texture(),
            -cardWidth / 2,
            -cardHeight / 2,
            0.0F,
            0.0F,
            cardWidth,
            cardHeight,
            card.textureWidth(),
            card.textureHeight(),
            card.textureWidth(),
            card.textureHeight()
        );
        graphics.method_73198(-cardWidth / 2 - 2, -cardHeight / 2 - 2, cardWidth + 4, cardHeight + 4, ((int) (255.0F * alpha) << 24) | 0xFFF4A8);
        graphics.method_51448().popMatrix();
    }
}
