/*
 * Null-tolerant checks on BigDecimal and Integer values; decimals are compared by value, so scale
 * never matters.
 */
package app.common;

import java.math.BigDecimal;

/**
 * Utilities for BigDecimals
 */

public final class DecimalUtils {

    /**
     * Uses compareTo, so 1.0 and 1.00 are equal; two nulls are equal, and a null against a value
     * is not.
     */
    public static final boolean areEqual(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        return ((bigDecimal1 == null && bigDecimal2 == null)
                || (bigDecimal2 != null && bigDecimal1 != null && bigDecimal1.compareTo(bigDecimal2)
                == 0)
                || (bigDecimal1 != null && bigDecimal2 != null && bigDecimal2.compareTo(bigDecimal1)
                == 0));
    }

    public static final boolean isNullOrZeroDecimal(BigDecimal bigDecimal) {
        // Also uses compareTo, so 0.00 counts as zero.
        return bigDecimal == null || BigDecimal.ZERO.compareTo(bigDecimal) == 0;
    }

    public static final boolean isNullOrZero(Integer num) {
        return num == null || num == 0;
    }
}
