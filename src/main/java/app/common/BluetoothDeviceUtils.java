/*
 * Asks Google Play services for its availability status against the library's own version code and
 * returns true only when that status is 0 or 18; any other status gives false.
 */
package app.common;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import providers.AppContext;

public final class BluetoothDeviceUtils {
    public static final boolean isBluetoothDeviceAllowed() {
        Integer[] allowedResults = new Integer[]{0, 18};
        GoogleApiAvailabilityLight availability = GoogleApiAvailability.getInstance();
        AppContext appContext = AppContext.instance;
        return kotlin.collections.ArraysKt.contains(allowedResults, availability.isGooglePlayServicesAvailable(AppContext.Companion.getContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE));
    }
}
