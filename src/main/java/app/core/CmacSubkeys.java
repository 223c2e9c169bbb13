package app.core;

public final class CmacSubkeys {

    /**
     * Shifts the 16-byte block left by one bit and, if the top bit of the input was set,
     * XORs 0x87 into the last byte.
     */
    public static byte[] generateSubkey(byte[] value) {
        // Only 16-byte blocks are accepted; any other length throws.
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }

        byte[] subkey = new byte[16];
        for (int i = 0; i < subkey.length; i++) {
            subkey[i] = (byte) (0xFE & (value[i] << 1));
            if (i < subkey.length - 1) {
                subkey[i] |= (0x01 & (value[i + 1] >> 7));
            }
        }
        // value[0] >> 7 is all ones when the top bit is set, so the mask leaves 0x87; otherwise it
        // leaves 0.
        subkey[15] ^= (byte) ((value[0] >> 7) & 0x87);
        return subkey;
    }
}
