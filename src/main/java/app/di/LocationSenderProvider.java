/*
 * Creates a new LocationSender at each invoke; callers that need one shared sender must keep it.
 */
package app.di;

import app.repository.LocationSender;
import kotlin.jvm.functions.Function0;

public final class LocationSenderProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return new LocationSender();
    }
}
