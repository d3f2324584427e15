/*
 * Sends the seconds remaining and the interval length in seconds from server to client.
 * ClientPacketHandler passes them on to ClientTimerState. Both values travel as VarInts in a fixed
 * order.
 */
package ru.garsaria.modnakartochki.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import ru.garsaria.modnakartochki.GarsaRiaMod;

public record TimerSyncPacket(int secondsRemaining, int intervalSeconds) implements class_8710 {
    public static final class_8710.class_9154<TimerSyncPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(GarsaRiaMod.MOD_ID, "timer_sync")
    );
    public static final class_9139<class_2540, TimerSyncPacket> CODEC = class_9139.method_56438(
            TimerSyncPacket::encode,
            TimerSyncPacket::decode
    );

    public static TimerSyncPacket decode(class_2540 buf) {
        // The first VarInt is secondsRemaining and the second is intervalSeconds, matching encode;
        // swapping either side would mix up the two values.
        return new TimerSyncPacket(buf.method_10816(), buf.method_10816());
    }

    public void encode(class_2540 buf) {
        buf.method_10804(this.secondsRemaining);
        buf.method_10804(this.intervalSeconds);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
