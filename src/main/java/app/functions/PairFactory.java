/*
 * Pairs value, as the first element, with an av.b5_2.b_2 built from address, addressLine2 and
 * label, in that order.
 */
package app.functions;

public final class PairFactory {
    public static kotlin.Pair createPair(String address, String addressLine2, String label, String value) {
        return new kotlin.Pair<>(value, new av.b5_2.b_2(address, addressLine2, label));
    }
}
