/*
 * Read-only Set base plus the factory that builds hashed sets from an array. construct removes
 * duplicates in place and rejects nulls. It returns an empty set, a SingletonImmutableSet, or a
 * BookingPhotoMapper backed by an open-addressed table sized by chooseTableSize. Equality is size
 * plus containsAll, and the hash is the sum of the element hashes.
 */
package app.maps.internal;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import h0.IndexMessages;

public abstract class ImmutableSet extends AppPreferences implements Set {
    public static final int EMPTY_HASH;
    private static final double DESIRED_LOAD_FACTOR = 0.7d;
    public transient ImmutableList asList;

    static {
        EMPTY_HASH = 0;
    }

    /**
     * Doubles a power of two until 0.7 times it reaches the element count. For 3: highestOneBit(2)
     * is 2, 4 * 0.7 = 2.8 < 3, and 8 * 0.7 = 5.6, so the result is 8. For 2 the result is 4.
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            do {
                highestOneBit += highestOneBit;
            } while (((double) highestOneBit) * DESIRED_LOAD_FACTOR < max);
            return highestOneBit;
        } else if (max < 1073741824) {
            return 1073741824;
        } else {
            throw new IllegalArgumentException("collection too large");
        }
    }

    public static ImmutableSet construct(Object[] objArr, int i) {
        if (i == 0) {
            return BookingPhotoMapper.EMPTY;
        }
        if (i == 1) {
            Object requireNonNull = Objects.requireNonNull(objArr[0]);
            return new SingletonImmutableSet(requireNonNull);
        }
        // Only the first i entries are read. Unique elements are packed to the front of objArr,
        // with i4 counting them. i3 sums their raw hash codes to give the set hash. The caller's
        // array is overwritten.
        int chooseTableSize = chooseTableSize(i);
        Object[] objArr2 = new Object[chooseTableSize];
        int i2 = chooseTableSize - 1;
        int i3 = 0;
        int i4 = 0;
        for (int i5 = 0; i5 < i; i5++) {
            Object obj = objArr[i5];
            if (obj != null) {
                int hashCode = obj.hashCode();
                int mix = HashMixer.mix(hashCode);
                while (true) {
                    // Linear probing: the mixed hash masked by the table size minus 1 picks a
                    // slot. A collision with a different element moves one slot on and wraps
                    // through the mask. An equal element ends the probe, so the duplicate is
                    // dropped.
                    int i6 = mix & i2;
                    Object obj2 = objArr2[i6];
                    if (obj2 == null) {
                        objArr[i4] = obj;
                        objArr2[i6] = obj;
                        i3 += hashCode;
                        i4++;
                        break;
                    } else if (obj2.equals(obj)) {
                        break;
                    } else {
                        mix++;
                    }
                }
            } else {
                throw new NullPointerException(IndexMessages.message(i5, "at index "));
            }
        }
        // Clears the tail that the dropped duplicates left behind.
        Arrays.fill(objArr, i4, i, null);
        // One survivor becomes a singleton. If a table under half the current size would do, the
        // set is rebuilt from the packed prefix. Otherwise arrays shorter than 4 are trimmed
        // before the table set is built.
        if (i4 == 1) {
            Object requireNonNull2 = Objects.requireNonNull(objArr[0]);
            return new SingletonImmutableSet(requireNonNull2);
        } else if (chooseTableSize(i4) < (chooseTableSize / 2)) {
            return construct(objArr, i4);
        } else {
            if (i4 < 4) {
                objArr = Arrays.copyOf(objArr, i4);
            }
            return new BookingPhotoMapper(i3, i2, i4, objArr, objArr2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean z = obj instanceof ImmutableSet;
        // Two BookingPhotoMapper sets with different hashes cannot be equal, so that case is
        // rejected quickly. Otherwise size plus containsAll decides, and a NullPointerException or
        // ClassCastException from the other set means not equal.
        if (z && (this instanceof BookingPhotoMapper)) {
            if ((obj instanceof BookingPhotoMapper) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * Sums the element hashes, counting null as 0. This gives the same total as the running sum i3
     * in construct.
     */
    @Override
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
