// Stand-in for Minecraft's FriendlyByteBuf: var-ints and floats over a byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * A fixed 65536-byte buffer that must be flipped before reading; Minecraft's wraps a growable
     * Netty buffer instead.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        bytes.put((byte) value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = bytes.get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void writeFloat(float value) {
        bytes.putFloat(value);
    }

    public float readFloat() {
        return bytes.getFloat();
    }

    /** Turns the written bytes around for reading. */
    public FriendlyByteBuf flip() {
        bytes.flip();
        return this;
    }
}
