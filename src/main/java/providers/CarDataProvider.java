/*
 * A no-argument factory that returns a fresh DriverCallbacks on every invoke call.
 */
package providers;

import app.driver.callback.DriverCallbacks;

import kotlin.jvm.functions.Function0;

public final class CarDataProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext current = AppContext.instance;
        return new DriverCallbacks();
    }
}
