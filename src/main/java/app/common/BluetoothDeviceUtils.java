package app.common;

import providers.AppContext;

public final class BluetoothDeviceUtils {
    public static final boolean isBluetoothDeviceAllowed() {
        // Allowed only when the availability check returns 0 or 18.
        Integer[] allowedResults = new Integer[]{0, 18};
        c8.f_2 availability = c8.e_2.d;
        AppContext appContext = AppContext.instance;
        return kotlin.collections.ArraysKt.contains(availability.b(AppContext.Companion.getContext(), c8.f_2.a), allowedResults);
    }
}
