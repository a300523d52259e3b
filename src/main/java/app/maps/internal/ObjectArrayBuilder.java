/*
 * Holds a growable Object array together with a size counter and a DuplicateKeyError field.
 */
package app.maps.internal;

import java.util.Arrays;

public final class ObjectArrayBuilder {
    public Object[] elements;
    public DuplicateKeyError pendingEntry;
    public int size;

    public final void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        // Needs twice the requested count. It grows by half plus one, rounds up to a power of two
        // if that is still short, and clamps an overflow to Integer.MAX_VALUE. Example: length 4
        // and i = 5 need 10; 7 is too small, so the new length is 16.
        int i2 = i + i;
        if (i2 > length) {
            if (i2 > length) {
                length = length + (length >> 1) + 1;
                if (length < i2) {
                    length = Integer.highestOneBit(i2 - 1) << 1;
                }
                if (length < 0) {
                    length = Integer.MAX_VALUE;
                }
            }
            this.elements = Arrays.copyOf(objArr, length);
        }
    }
}
