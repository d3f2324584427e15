/* Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): VarInts written to bytes and read back. */
package net.minecraft;

import java.io.ByteArrayOutputStream;

public final class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes;
    private int readIndex;

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    public int method_10816() {
        // Bytes written after the first read are never read, unlike Minecraft's buffer, which
        // reads them in order.
        if (bytes == null) {
            bytes = written.toByteArray();
        }
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            if (readIndex >= bytes.length) {
                throw new IndexOutOfBoundsException("no bytes left to read");
            }
            byte b = bytes[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt longer than 5 bytes");
    }
}
