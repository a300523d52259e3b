package app.common;

/**
 * Utilities for Crc16 function
 */
public final class Crc16Utils {
    public static final int crc16(byte[] bytes) {
        int crc = 0x0000;

        // Polynomial 0x8005, most significant bit first, output inverted
        for (byte b : bytes) {
            // Bits of each byte are taken most significant first.
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                // Bits above 15 build up unmasked. Only bit 15 is read each round, and the final
                // mask drops the rest.
                crc <<= 1;
                if (c15 ^ bit) crc ^= 0x8005;
            }
        }

        // The result lies in 0..65535. Empty input returns 0xFFFF.
        crc = crc ^ 0xFFFF;
        crc &= 0xFFFF;

        return crc;
    }
}
