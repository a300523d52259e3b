/*
 * Records one key that was seen with two values and turns it into an IllegalArgumentException
 * whose message shows both pairs. The exception is returned rather than thrown, so the caller
 * decides when to throw it.
 */
package app.maps.internal;

import unnamed.StringConcat5;

public final class DuplicateKeyError {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyError(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    /**
     * Example: key k with values 1 and 2 gives "Multiple entries with same key: k=1 and k=2". A
     * null part prints as "null".
     */
    public final IllegalArgumentException duplicateKeyException() {
        Object obj = this.key;
        String valueOf = String.valueOf(obj);
        String valueOf2 = String.valueOf(this.firstValue);
        String valueOf3 = String.valueOf(obj);
        String valueOf4 = String.valueOf(this.secondValue);
        String sb2 = StringConcat5.concat("Multiple entries with same key: ", valueOf, "=", valueOf2, " and ")
                .append(valueOf3).append("=").append(valueOf4).toString();
        return new IllegalArgumentException(sb2);
    }
}
