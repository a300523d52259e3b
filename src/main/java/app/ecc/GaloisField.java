/*
 * Builds power and logarithm tables for 3 modulo 929 once, then does field arithmetic by table
 * lookup; the shared instance also holds the constant polynomials zero and one.
 */
package app.ecc;

/**
 * Arithmetic in the prime field GF(929) with generator 3.
 */
public final class GaloisField {
    public static final GaloisField instance = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final GaloisPoly zero;
    public final GaloisPoly one;

    public GaloisField() {
        int num = 1;

        int i;
        // expTable[i] is 3^i mod 929; since 3 has order 928, expTable[928] wraps back to 1.
        for (i = 0; i < 929; ++i) {
            this.expTable[i] = num;
            num = num * 3 % 929;
        }

        // Stops at 927 so logTable[1] keeps 0 instead of 928.
        for (i = 0; i < 928; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new GaloisPoly(this, new int[]{0});
        this.one = new GaloisPoly(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            // Computes 3^(928 - log a): a = 3 gives expTable[927] = 310, and 3 × 310 = 930 ≡ 1.
            return this.expTable[928 - this.logTable[a]];
        }
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            int logA = this.logTable[a];
            int logB = this.logTable[b];
            // Logs add modulo 928: 3 × 3 has logs 1 + 1 and gives expTable[2] = 9.
            return this.expTable[(logA + logB) % 928];
        } else {
            return 0;
        }
    }
}
