/*
 * Maps a six-bit value to its URL-safe base64 character using arithmetic 0/1 flags and mask
 * selection instead of branching on the value. The class also checks, separately, whether the
 * Places classes can be loaded.
 */
package app.functions;

public final class Base64UrlAlphabet {
    /**
     * Expects input in 0..63, where exactly one flag is 1 and the OR keeps that single term.
     * Examples: 0→65 'A', 26→97 'a', 52→48 '0', 62→'-', 63→'_'. Any value of 64 or more sets no
     * flag and gives 0.
     */
    public static byte toUrlSafeBase64Char(int sixBitValue) {
        int isUpper = isLessThan(sixBitValue, 26);
        int isLower = isGreaterThan(sixBitValue, 25) & isLessThan(sixBitValue, 52);
        int isDigit = isGreaterThan(sixBitValue, 51) & isLessThan(sixBitValue, 62);
        int isDash = isEqual(sixBitValue, 62);
        int isUnderscore = isEqual(sixBitValue, 63);

        return (byte) (
            select(isUpper, sixBitValue + 65, 0) |
                select(isLower, sixBitValue + 71, 0) |
                select(isDigit, sixBitValue - 4, 0) |
                select(isDash, 45, 0) |
                select(isUnderscore, 95, 0)
        );
    }

    public static int isEqual(int a, int b) {
        int x = a ^ b;
        // For an int, Java uses only the low five bits of the shift distance, so this is a shift
        // by 31. The sign bit is set only when x is 0, which gives 1 for equal inputs.
        return ((x - 1) & ~x) >>> 63;
    }

    public static int isGreaterThan(int a, int b) {
        // Widening to long keeps b - a from overflowing, so the sign bit is 1 exactly when a > b.
        return (int) ((((long) b) - a) >>> 63);
    }

    public static int isLessThan(int a, int b) {
        return (int) ((((long) a) - b) >>> 63);
    }

    public static int select(int condition, int trueValue, int falseValue) {
        // A condition of 1 gives mask 0 and returns trueValue. A condition of 0 gives mask -1, and
        // the XORs cancel to falseValue.
        int mask = condition - 1;
        return trueValue ^ (mask & (falseValue ^ trueValue));
    }

    public boolean isPlacesAvailable() {
        // Check if the Places SDK is available in the classpath
        try {
            Class.forName("com.google.android.libraries.places.api.Places");
            return true;
        } catch (Exception e) {
            // Places SDK not available
        }
        return false;
    }

}
