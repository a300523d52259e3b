/*
 * Builds a new ChargingStationUpdater on every invoke; no instance is kept between calls.
 */
package app.di;

import app.repository.ChargingStationUpdater;
import kotlin.jvm.functions.Function0;

public final class NetworkClientProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return new ChargingStationUpdater();
    }
}
