package app.maps.internal;

/**
 Scrambles a hash code by multiplying, rotating and multiplying again.
 */
public final class HashMixer {
    public static int mix(int hash) {
        // Multiplications overflow and wrap within 32 bits, so mix(0) is 0.
        hash *= 0xcc9e2d51;
        hash = Integer.rotateLeft(hash, 15);
        hash *= (0x1b873593);
        return hash;
    }
}
