/*
 * Computes a Poly1305 tag. Key bytes 0 to 15 give the clamped multiplier r and key bytes 16 to 31
 * give the addend s. The data is absorbed in 16-byte blocks into an accumulator held as five
 * 26-bit limbs. At the end the accumulator is reduced modulo 2^130 - 5, s is added, and the low
 * 128 bits are written out little-endian.
 */
package app.core;

import java.util.Arrays;

public final class Poly1305 {
    public static long readUInt32LE(byte[] bytes, int offset) {
        // Each byte is masked with 255 because Java bytes are signed; the final mask turns the int
        // into an unsigned 32-bit value in a long.
        int low = bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16;
        return ((bytes[offset + 3] & 255) << 24 | low) & 0xFFFFFFFFL;
    }

    public static long readLimb(byte[] bytes, int offset, int shift) {
        // Offsets 0, 3, 6, 9 and 12 with shifts 0, 2, 4, 6 and 8 pick out bits 0, 26, 52, 78 and
        // 104, one 26-bit limb each.
        return Poly1305.readUInt32LE(bytes, offset) >> shift & 0x3FFFFFFL;
    }

    public static void writeUInt32LE(byte[] bytes, long value, int offset) {
        for (int i = 0; i < 4; ++i) {
            bytes[offset + i] = (byte)(255L & value);
            value >>= 8;
        }
    }

    public static byte[] computeTag(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // r, clamped and split into 26-bit limbs
        long r0 = Poly1305.readLimb(key, 0, 0) & 0x3FFFFFFL;
        long r1 = Poly1305.readLimb(key, 3, 2) & 0x3FFFF03L;
        long r2 = Poly1305.readLimb(key, 6, 4) & 0x3FFC0FFL;
        long r3 = Poly1305.readLimb(key, 9, 6) & 0x3F03FFFL;
        long r4 = Poly1305.readLimb(key, 12, 8) & 0xFFFFFL;
        // Multiples of 5 fold anything above bit 130 back in, since 2^130 is congruent to 5 modulo
        // 2^130 - 5.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        // Empty data skips the loop, so h stays 0 and the tag equals s.
        while (offset < data.length) {
            int length = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, length);
            // The 1 byte after the data marks where the block ends. In a full block it lands in
            // block[16], which the shift turns into bit 128 of the top limb. A 5-byte tail puts it
            // at index 5 and zeroes indexes 6 to 16.
            block[length] = 1;
            if (length != 16) {
                length++;
                Arrays.fill(block, length, 17, (byte)0);
            }
            // h = (h + block) * r mod 2^130 - 5
            long a0 = h0 + Poly1305.readLimb(block, 0, 0);
            long a1 = h1 + Poly1305.readLimb(block, 3, 2);
            long a2 = h2 + Poly1305.readLimb(block, 6, 4);
            long a3 = h3 + Poly1305.readLimb(block, 9, 6);
            long a4 = h4 + (Poly1305.readLimb(block, 12, 8) | block[16] << 24);
            long d0 = a0 * r0 + a1 * s4 + a2 * s3 + a3 * s2 + a4 * s1;
            long d1 = a0 * r1 + a1 * r0 + a2 * s4 + a3 * s3 + a4 * s2 + (d0 >> 26);
            long d2 = a0 * r2 + a1 * r1 + a2 * r0 + a3 * s4 + a4 * s3 + (d1 >> 26);
            long d3 = a0 * r3 + a1 * r2 + a2 * r1 + a3 * r0 + a4 * s4 + (d2 >> 26);
            long d4 = a0 * r4 + a1 * r3 + a2 * r2 + a3 * r1 + a4 * r0 + (d3 >> 26);
            // A carry out of the top limb is worth 2^130, so it re-enters the lowest limb
            // multiplied by 5.
            long t0 = (d0 & 0x3FFFFFFL) + (d4 >> 26) * 5L;
            h1 = (d1 & 0x3FFFFFFL) + (t0 >> 26);
            offset += 16;
            h2 = d2 & 0x3FFFFFFL;
            h3 = d3 & 0x3FFFFFFL;
            h4 = d4 & 0x3FFFFFFL;
            h0 = t0 & 0x3FFFFFFL;
        }
        // fully carry h
        long carry2 = h2 + (h1 >> 26);
        long g2 = carry2 & 0x3FFFFFFL;
        long carry3 = h3 + (carry2 >> 26);
        long g3 = carry3 & 0x3FFFFFFL;
        long carry4 = h4 + (carry3 >> 26);
        long g4 = carry4 & 0x3FFFFFFL;
        long carry0 = h0 + (carry4 >> 26) * 5L;
        long g0 = carry0 & 0x3FFFFFFL;
        long g1 = (h1 & 0x3FFFFFFL) + (carry0 >> 26);
        // compute h + -p and pick h or h - p without branching
        long m0 = g0 + 5L;
        long m1 = (m0 >> 26) + g1;
        long m2 = g2 + (m1 >> 26);
        long m3 = g3 + (m2 >> 26);
        long m4 = g4 + (m3 >> 26) - 67108864L;
        // The arithmetic shift of m4's sign gives all ones when h is below p, which keeps h, and
        // zero otherwise, which selects h - p.
        long keepH = m4 >> 63;
        long keepM = ~keepH;
        long f1 = m1 & 0x3FFFFFFL & keepM | g1 & keepH;
        long f2 = m2 & 0x3FFFFFFL & keepM | g2 & keepH;
        long f3 = m3 & 0x3FFFFFFL & keepM | g3 & keepH;
        // tag = (h + s) mod 2^128
        long word0 = ((f1 << 26 | (g0 & keepH | m0 & 0x3FFFFFFL & keepM)) & 0xFFFFFFFFL) + Poly1305.readUInt32LE(key, 16);
        long word1 = ((f1 >> 6 | f2 << 20) & 0xFFFFFFFFL) + Poly1305.readUInt32LE(key, 20) + (word0 >> 32);
        long word2 = ((f2 >> 12 | f3 << 14) & 0xFFFFFFFFL) + Poly1305.readUInt32LE(key, 24) + (word1 >> 32);
        // The final mask drops the carry past bit 128, giving the sum modulo 2^128.
        long word3 = ((f3 >> 18 | (m4 & keepM | g4 & keepH) << 8) & 0xFFFFFFFFL) + Poly1305.readUInt32LE(key, 28) + (word2 >> 32) & 0xFFFFFFFFL;
        byte[] tag = new byte[16];
        Poly1305.writeUInt32LE(tag, word0 & 0xFFFFFFFFL, 0);
        Poly1305.writeUInt32LE(tag, word1 & 0xFFFFFFFFL, 4);
        Poly1305.writeUInt32LE(tag, word2 & 0xFFFFFFFFL, 8);
        Poly1305.writeUInt32LE(tag, word3, 12);
        return tag;
    }
}
