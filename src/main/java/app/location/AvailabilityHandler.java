package app.location;

import com.google.android.gms.location.LocationAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result must be a LocationAvailability; any other type throws ClassCastException before the
 * GPS flag is set.
 */
public final class AvailabilityHandler implements Function1 {
    @Override
    public final Object invoke(Object result) {
        // a status code below 1000 means a location is available
        GpsLiveData.instance.setGpsEnabled(((LocationAvailability) result).isLocationAvailable());
        return Unit.INSTANCE;
    }
};
