package unnamed;

public final class HashUtils {

    // Adds the string's hash to the running hash, then multiplies
    public static int combineHash(int previousHash, int multiplier, String value) {
        // For example, previousHash 1, multiplier 31 and "a" (hash 97) give 3038. Overflow wraps
        // silently.
        return (previousHash + value.hashCode()) * multiplier;
    }
}
