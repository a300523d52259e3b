package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelListUtils {

    // Reads one item from the parcel into the list and advances the counter
    public static int addAndSum(Parcelable.Creator creator, Parcel parcel, ArrayList items, int count, int delta) {
        // For example, count 3 and delta 1 returns 4, and items grows by one.
        items.add(creator.createFromParcel(parcel));
        return count + delta;
    }
}
