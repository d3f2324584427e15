/*
 * Sends the player's choice from client to server as a roll id and a card index, each a VarInt.
 * decode must read them in the same order that encode writes them.
 */
package ru.garsaria.modnakartochki.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import ru.garsaria.modnakartochki.GarsaRiaMod;

public record PickCardPacket(int rollId, int cardIndex) implements class_8710 {
    public static final class_8710.class_9154<PickCardPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(GarsaRiaMod.MOD_ID, "pick_card")
    );
    public static final class_9139<class_2540, PickCardPacket> CODEC = class_9139.method_56438(
            PickCardPacket::encode,
            PickCardPacket::decode
    );

    public static PickCardPacket decode(class_2540 buf) {
        // Java evaluates arguments left to right, so the first VarInt becomes rollId and the
        // second becomes cardIndex.
        return new PickCardPacket(buf.method_10816(), buf.method_10816());
    }

    public void encode(class_2540 buf) {
        buf.method_10804(this.rollId);
        buf.method_10804(this.cardIndex);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
