/*
 * Shows twelve face-down cards in a grid, lets the player click one and sends that index to the
 * server along with the roll id. The layout is recomputed on every call from the screen size, so
 * cards shrink and the grid switches between six and four columns as the window narrows. Fade-in
 * and hover run on real seconds since opening, while the flip, the reveal and the closing delay
 * count client ticks after the pick. After a pick, further picks are ignored, the other faces turn
 * up 30 ticks later and the screen closes at 50 ticks.
 */
package ru.garsaria.modnakartochki.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

import ru.garsaria.modnakartochki.cards.CardType;
import ru.garsaria.modnakartochki.network.ClientNetwork;

/* Экран выбора карты. Здесь рисуем сетку, анимируем появление, наведение и переворот. */
@Environment(EnvType.CLIENT)
public final class CardRollScreen extends class_437 {
    private static final int BASE_CARD_WIDTH = 76;
    private static final int BASE_CARD_HEIGHT = 108;
    private static final int MIN_CARD_WIDTH = 48;
    private static final int CARD_GAP = 12;

    private final int rollId;
    private final CardType[] cards;
    private final long openedAtNanos = System.nanoTime();
    /**
     * Holds one eased hover level per slot, from 0 to 1, kept across frames.
     */
    private final float[] hoverAmounts = new float[12];
    /**
     * It is -1 until a click sets it, and it is never reset, which locks further picks.
     */
    private int pickedIndex = -1;
    private int ticksOpen;
    private int ticksSincePick;
    private double lastFrameSeconds;

    public CardRollScreen(int rollId, int[] cardIds) {
        super(class_2561.method_43471("screen.modnakartochki.roll.title"));
        this.rollId = rollId;
        this.cards = new CardType[12];

        // Missing ids become 0 and out-of-range ids fall back in byId, so both end up as CRAB. Ids
        // past the twelfth are ignored.
        for (int i = 0; i < cards.length; i++) {
            cards[i] = CardType.byId(i < cardIds.length ? cardIds[i] : 0);
        }
    }

    /**
     * Runs once per client tick. After a pick it counts ticks and closes the screen at 50, which
     * is about 2.5 seconds at 20 ticks per second.
     */
    @Override
    public void method_25393() {
        ticksOpen++;
        if (pickedIndex >= 0) {
            ticksSincePick++;
            if (ticksSincePick >= 50) {
                class_310.method_1551().method_1507(null);
            }
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        double secondsOpen = secondsOpen();
        // The step is capped at 0.05 s, including the first frame where lastFrameSeconds is still
        // 0, so a stall cannot make hover values jump.
        float frameDelta = (float) class_3532.method_15350(secondsOpen - lastFrameSeconds, 0.0D, 0.05D);
        lastFrameSeconds = secondsOpen;
        // The backdrop fades in over 0.35 s with easing; at 0.175 s the raw 0.5 eases to 0.75.
        float appear = easeOut(class_3532.method_15363((float) secondsOpen / 0.35F, 0.0F, 1.0F));

        renderBackdrop(graphics, secondsOpen, appear);
        String title = pickedIndex < 0
            ? class_2561.method_43471("screen.modnakartochki.roll.pick").getString()
            : cards[pickedIndex].displayName();
        int titleY = topY() - 29;
        graphics.method_25300(this.field_22793, title, this.field_22789 / 2, titleY, pickedIndex < 0 ? 0xFFFFF4A8 : 0xFFFFD36E);
        if (pickedIndex >= 0) {
            graphics.method_25300(this.field_22793, class_2561.method_43471("screen.modnakartochki.roll.locked").getString(), this.field_22789 / 2, titleY + 13, 0xFFB7E3FF);
        }

        for (int i = 0; i < cards.length; i++) {
            renderCard(graphics, i, mouseX, mouseY, partialTick, secondsOpen, frameDelta);
        }

        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    private void renderBackdrop(class_332 graphics, double secondsOpen, float appear) {
        // Alpha scales with appear and goes into the top byte of the ARGB colour; at full appear
        // it is 205.
        graphics.method_25294(0, 0, this.field_22789, this.field_22790, ((int) (205.0F * appear) << 24) | 0x070912);
        // The panel pads the grid by 18 px sideways, 48 px above and 22 px below, but stays 12 px
        // from the side edges and 16 px from the top and bottom.
        int panelLeft = Math.max(12, this.field_22789 / 2 - boardWidth() / 2 - 18);
        int panelRight = Math.min(this.field_22789 - 12, this.field_22789 / 2 + boardWidth() / 2 + 18);
        int panelTop = Math.max(16, topY() - 48);
        int panelBottom = Math.min(this.field_22790 - 16, topY() + rows() * cardHeight() + (rows() - 1) * gap() + 22);
        graphics.method_25294(panelLeft, panelTop, panelRight, panelBottom, ((int) (70.0F * appear) << 24) | 0x10283A);
        graphics.method_73198(panelLeft, panelTop, panelRight - panelLeft, panelBottom - panelTop, ((int) (135.0F * appear) << 24) | 0x6ED7FF);

        // Draws 24 two-pixel sparkles driven by sine and cosine of time. floorMod wraps them into
        // the screen, and max(1, ...) keeps the divisor non-zero.
        for (int i = 0; i < 24; i++) {
            double wave = secondsOpen * 0.7 + i * 0.73;
            int x = Math.floorMod((int) (Math.sin(wave) * 90.0 + i * 47), Math.max(1, this.field_22789));
            int y = Math.floorMod((int) (Math.cos(wave * 0.81) * 55.0 + i * 31), Math.max(1, this.field_22790));
            int sparkleAlpha = (int) ((40.0 + Math.sin(wave * 1.9) * 24.0) * appear);
            graphics.method_25294(x, y, x + 2, y + 2, (sparkleAlpha << 24) | 0xC7F6FF);
        }
    }

    private void renderCard(class_332 graphics, int index, int mouseX, int mouseY, float partialTick, double secondsOpen, float frameDelta) {
        int x = cardX(index);
        int y = cardY(index);
        int cardWidth = cardWidth();
        int cardHeight = cardHeight();
        // The hit test uses the grid cell, not the lifted or sliding drawn position, which matches
        // the click test.
        boolean hovered = mouseX >= x && mouseX < x + cardWidth && mouseY >= y && mouseY < y + cardHeight;
        // The picked card shows its face at once, and every other card turns face up 30 ticks
        // after the pick.
        boolean revealed = pickedIndex == index || (pickedIndex >= 0 && ticksSincePick >= 30);
        float targetHover = hovered && pickedIndex < 0 ? 1.0F : 0.0F;
        // The rate is 9 per second, so hover goes from 0 to 1 in about 0.11 s, and a capped step
        // moves it at most 0.45.
        hoverAmounts[index] = approach(hoverAmounts[index], targetHover, frameDelta * 9.0F);
        // Each card starts 0.035 s after the previous one and takes 0.38 s, so index 11 starts at
        // 0.385 s and is fully in at 0.765 s.
        float appear = easeOut(class_3532.method_15363(((float) secondsOpen - index * 0.035F) / 0.38F, 0.0F, 1.0F));
        float pulse = (float) Math.sin(secondsOpen * 4.0 + index * 0.55) * 0.5F + 0.5F;
        float hoverLift = hoverAmounts[index] * 8.0F;
        // The flip spans 8 ticks after the pick. Width goes 1 → 0 → 1 as flip crosses 0.5, floored
        // at 0.08 and 6 px so the card never vanishes. Cards revealed at tick 30 already have flip
        // 1 and appear at full width.
        float flip = revealed ? class_3532.method_15363((ticksSincePick + partialTick) / 8.0F, 0.0F, 1.0F) : 0.0F;
        float scaleX = Math.max(0.08F, Math.abs(1.0F - flip * 2.0F));
        int drawW = Math.max(6, Math.round(cardWidth * scaleX));
        int drawX = x + (cardWidth - drawW) / 2;
        // Cards slide up 20 px while appearing and rise up to 8 px when hovered.
        int drawY = y + Math.round((1.0F - appear) * 20.0F - hoverLift);

        int shadow = Math.round((80.0F + hoverAmounts[index] * 60.0F) * appear) << 24;
        graphics.method_25294(x + 5, y + 9, x + cardWidth + 5, y + cardHeight + 9, shadow);
        if (pickedIndex < 0) {
            int glowAlpha = Math.round((24.0F + pulse * 26.0F + hoverAmounts[index] * 70.0F) * appear);
            graphics.method_25294(x - 2, drawY - 2, x + cardWidth + 2, drawY + cardHeight + 2, (glowAlpha << 24) | 0x38D9FF);
        }

        // The source size is the chosen texture's real size, so the whole image is scaled into the
        // drawn rectangle.
        int sourceWidth = revealed ? cards[index].textureWidth() : CardType.BACK_TEXTURE_WIDTH;
        int sourceHeight = revealed ? cards[index].textureHeight() : CardType.BACK_TEXTURE_HEIGHT;
        graphics.method_25302(
            class_10799.field_56883,
            revealed ? cards[index].texture() : CardType.BACK_TEXTURE,
            drawX,
            drawY,
            0.0F,
            0.0F,
            drawW,
            cardHeight,
            sourceWidth,
            sourceHeight,
            sourceWidth,
            sourceHeight
        );

        int shadeAlpha = Math.round((1.0F - appear) * 160.0F);
        if (shadeAlpha > 0) {
            graphics.method_25294(drawX, drawY, drawX + drawW, drawY + cardHeight, shadeAlpha << 24);
        }

        if (hovered && pickedIndex < 0) {
            graphics.method_73198(x - 3, drawY - 3, cardWidth + 6, cardHeight + 6, 0xFFFFF4A8);
            // A 3 px shine sweeps from 9 px left of the card to 9 px past its right edge about 0.9
            // times per second, offset per card.
            int shineX = x + Math.round((cardWidth + 18) * (float) ((secondsOpen * 0.9 + index * 0.07) % 1.0)) - 9;
            graphics.method_25294(shineX, drawY + 4, shineX + 3, drawY + cardHeight - 4, 0x55FFFFFF);
        } else if (pickedIndex == index) {
            graphics.method_73198(x - 3, drawY - 3, cardWidth + 6, cardHeight + 6, 0xFFFFD36E);
        }
    }

    /**
     * Only button 0 before any pick is handled: the first card whose cell holds the point is
     * locked, sent and the click is consumed. All other clicks go to the base class.
     */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();

        if (event.method_74245() == 0 && pickedIndex < 0) {
            for (int i = 0; i < cards.length; i++) {
                int x = cardX(i);
                int y = cardY(i);
                if (mouseX >= x && mouseX < x + cardWidth() && mouseY >= y && mouseY < y + cardHeight()) {
                    pickedIndex = i;
                    ticksSincePick = 0;
                    ClientNetwork.sendPickCard(rollId, pickedIndex);
                    return true;
                }
            }
        }

        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    /**
     * Centres the grid 14 px below true centre but never above y 58, which leaves room for the
     * heading. For example, 2 rows of 90 px cards on a 240 px screen give 38, so 58 is used.
     */
    private int topY() {
        int totalHeight = rows() * cardHeight() + (rows() - 1) * gap();
        return Math.max(58, this.field_22790 / 2 - totalHeight / 2 + 14);
    }

    private int cardX(int index) {
        int col = index % columns();
        return this.field_22789 / 2 - boardWidth() / 2 + col * (cardWidth() + gap());
    }

    private int cardY(int index) {
        int row = index / columns();
        return topY() + row * (cardHeight() + gap());
    }

    /**
     * Below 430 px wide the grid uses 4 columns and an 8 px gap, otherwise 6 columns and a 12 px
     * gap. With twelve cards that makes 3 or 2 rows.
     */
    private int columns() {
        return this.field_22789 < 430 ? 4 : 6;
    }

    private int rows() {
        return (cards.length + columns() - 1) / columns();
    }

    private int gap() {
        return this.field_22789 < 430 ? 8 : CARD_GAP;
    }

    /**
     * Divides the width left after a 40 px margin and the gaps, then clamps the result to 48..76.
     * At 480 px: 480-40-60 = 380, and 380/6 = 63. At 400 px: 336/4 = 84, clamped to 76.
     */
    private int cardWidth() {
        int columns = columns();
        int available = this.field_22789 - 40 - (columns - 1) * gap();
        return class_3532.method_15340(available / columns, MIN_CARD_WIDTH, BASE_CARD_WIDTH);
    }

    /**
     * Keeps the 76:108 aspect, so a width of 63 gives round(89.53) = 90.
     */
    private int cardHeight() {
        return Math.round(cardWidth() * ((float) BASE_CARD_HEIGHT / BASE_CARD_WIDTH));
    }

    private int boardWidth() {
        return columns() * cardWidth() + (columns() - 1) * gap();
    }

    private double secondsOpen() {
        return (System.nanoTime() - openedAtNanos) / 1_000_000_000.0;
    }

    /**
     * Quadratic ease-out: 0.5 becomes 0.75, while 0 and 1 stay unchanged.
     */
    private static float easeOut(float value) {
        return 1.0F - (1.0F - value) * (1.0F - value);
    }

    private static float approach(float current, float target, float amount) {
        if (current < target) {
            return Math.min(target, current + amount);
        }
        return Math.max(target, current - amount);
    }
}
