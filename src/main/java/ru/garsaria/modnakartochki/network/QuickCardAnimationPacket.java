/*
 * Tells the client which card to show in the quick card animation, carrying only the card id as
 * one VarInt. The TYPE id names the payload on the wire and is matched on both sides through the
 * registration in ModNetwork.
 */
package ru.garsaria.modnakartochki.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import ru.garsaria.modnakartochki.GarsaRiaMod;

public record QuickCardAnimationPacket(int cardId) implements class_8710 {
    public static final class_8710.class_9154<QuickCardAnimationPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(GarsaRiaMod.MOD_ID, "quick_card_animation")
    );
    public static final class_9139<class_2540, QuickCardAnimationPacket> CODEC = class_9139.method_56438(
            QuickCardAnimationPacket::encode,
            QuickCardAnimationPacket::decode
    );

    public static QuickCardAnimationPacket decode(class_2540 buf) {
        return new QuickCardAnimationPacket(buf.method_10816());
    }

    public void encode(class_2540 buf) {
        // As a VarInt, ids from 0 to 127 take a single byte.
        buf.method_10804(this.cardId);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
