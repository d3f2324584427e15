/*
 * Carries a roll id and the card ids offered in that roll from server to client. Each field and
 * each id is written as a VarInt, and the count goes before the ids so decode knows how many to
 * read.
 */
package ru.garsaria.modnakartochki.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import ru.garsaria.modnakartochki.GarsaRiaMod;

public record OpenRollScreenPacket(int rollId, int[] cardIds) implements class_8710 {
    public static final class_8710.class_9154<OpenRollScreenPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(GarsaRiaMod.MOD_ID, "open_roll_screen")
    );
    public static final class_9139<class_2540, OpenRollScreenPacket> CODEC = class_9139.method_56438(
            OpenRollScreenPacket::encode,
            OpenRollScreenPacket::decode
    );

    public static OpenRollScreenPacket decode(class_2540 buf) {
        int rollId = buf.method_10816();
        int size = buf.method_10816();
        // Every sent id is consumed, but at most 12 are kept.
        int[] cardIds = new int[Math.min(size, 12)];
        // Ids past the twelfth are still read, so a packet with 15 ids decodes into 12 without
        // leaving unread bytes in the buffer.
        for (int i = 0; i < size; i++) {
            int cardId = buf.method_10816();
            if (i < cardIds.length) {
                cardIds[i] = cardId;
            }
        }
        return new OpenRollScreenPacket(rollId, cardIds);
    }

    public void encode(class_2540 buf) {
        buf.method_10804(this.rollId);
        // This count must equal the number of ids written right after it, or decode reads the
        // wrong number of VarInts.
        buf.method_10804(this.cardIds.length);
        for (int cardId : this.cardIds) {
            buf.method_10804(cardId);
        }
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
