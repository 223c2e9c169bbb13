package app.core;

import java.math.BigInteger;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/**
 * How a curve point is written: UNCOMPRESSED is 0x04 || x || y, COMPRESSED is (0x02 | y's low bit)
 * || x, each coordinate as many bytes as the field size.
 */
public enum PointFormat {
    UNCOMPRESSED,
    COMPRESSED;

    public byte[] encode(EllipticCurve curve, ECPoint point) {
        // Field size in bytes, rounded up: 521 bits give 66 bytes, and 256 bits give 32.
        int size = (curve.getField().getFieldSize() + 7) / 8;
        byte[] x = toFixed(point.getAffineX(), size);
        if (this == COMPRESSED) {
            byte[] out = new byte[1 + size];
            // Prefix 2 for an even y, 3 for an odd y.
            out[0] = (byte) (point.getAffineY().testBit(0) ? 3 : 2);
            System.arraycopy(x, 0, out, 1, size);
            return out;
        }
        byte[] out = new byte[1 + 2 * size];
        out[0] = 4;
        System.arraycopy(x, 0, out, 1, size);
        System.arraycopy(toFixed(point.getAffineY(), size), 0, out, 1 + size, size);
        return out;
    }

    private static byte[] toFixed(BigInteger value, int size) {
        // toByteArray may add a leading sign byte or be shorter than size, so the low size bytes
        // are kept, left-padded with zeros.
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[size];
        int copy = Math.min(bytes.length, size);
        System.arraycopy(bytes, bytes.length - copy, out, size - copy, copy);
        return out;
    }
}
