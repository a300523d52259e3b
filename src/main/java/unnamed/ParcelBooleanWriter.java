/*
 * Writes the int count, then the flag as 1 or 0; a null flag throws NullPointerException.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelBooleanWriter {

    public static void write(Parcel parcel, int itemCount, Boolean flag) {
        parcel.writeInt(itemCount);
        parcel.writeInt(flag ? 1 : 0);
    }
}
