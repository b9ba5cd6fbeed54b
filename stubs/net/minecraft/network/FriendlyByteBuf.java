// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: a growable big-endian byte buffer with Minecraft's encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.core.BlockPos;

/**
 * A plain growable byte array backs this, not the wrapped Netty buffer of Minecraft's class, and
 * only the encodings shown are offered.
 */
public class FriendlyByteBuf {
    private byte[] b;
    private int w, r;
    public FriendlyByteBuf() { b = new byte[32]; }
    public FriendlyByteBuf(byte[] data) { b = data.clone(); w = data.length; }
    public byte[] toByteArray() { return Arrays.copyOf(b, w); }
    public FriendlyByteBuf writeByte(int v) {
        if (w == b.length) b = Arrays.copyOf(b, b.length * 2 + 1);
        b[w++] = (byte) v;
        return this;
    }
    public byte readByte() {
        if (r >= w) throw new IndexOutOfBoundsException("read past end " + w);
        return b[r++];
    }
    public FriendlyByteBuf writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >>> s); return this; }
    public int readInt() { int v = 0; for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 255; return v; }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >>> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToRawIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeVarInt(int v) {
        while ((v & -128) != 0) { writeByte(v & 127 | 128); v >>>= 7; }
        return writeByte(v);
    }
    public int readVarInt() {
        for (int v = 0, n = 0; ; n += 7) {
            if (n > 28) throw new IllegalStateException("VarInt too big");
            byte x = readByte();
            v |= (x & 127) << n;
            if (x >= 0) return v;
        }
    }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeLong(pos.asLong()); }
    public BlockPos m_130135_() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf m_130070_(String s) {
        byte[] u = s.getBytes(StandardCharsets.UTF_8);
        // Minecraft throws Netty's EncoderException here rather than IllegalArgumentException.
        if (s.length() > 32767 || u.length > 32767 * 3) throw new IllegalArgumentException("String too big: " + s.length());
        writeVarInt(u.length);
        for (byte x : u) writeByte(x);
        return this;
    }
    public String m_130277_() {
        int n = readVarInt();
        // Minecraft reports these bad lengths with Netty's DecoderException instead.
        if (n < 0 || n > 32767 * 3) throw new IllegalStateException("Bad string length " + n);
        if (n > w - r) throw new IndexOutOfBoundsException("read past end " + w);
        String s = new String(b, r, n, StandardCharsets.UTF_8);
        r += n;
        if (s.length() > 32767) throw new IllegalStateException("String too long: " + s.length());
        return s;
    }
}
