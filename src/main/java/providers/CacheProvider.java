/*
 * A no-argument factory that builds a new BookingLaunchCallbacks each time invoke is called.
 */
package providers;

import app.booking.launch.BookingLaunchCallbacks;

import kotlin.jvm.functions.Function0;

public final class CacheProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext current = AppContext.instance;
        return new BookingLaunchCallbacks();
    }
}
