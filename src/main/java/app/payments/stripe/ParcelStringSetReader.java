/*
 * Reads one string from the parcel into the ordered set and returns i + i2; a repeated string
 * leaves the set unchanged.
 */
package app.payments.stripe;

import android.os.Parcel;

import java.util.LinkedHashSet;

public final class ParcelStringSetReader {
    public static int readStringSet(Parcel source, LinkedHashSet to, int i, int i2) {
        to.add(source.readString());
        return i + i2;
    }
}
