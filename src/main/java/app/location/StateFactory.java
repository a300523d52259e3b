/*
 * Creates a new NetworkStateCallback on each call.
 */
package app.location;

import kotlin.jvm.functions.Function0;

public final class StateFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new NetworkStateCallback();
    }
};
