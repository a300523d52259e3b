/*
 * Supplies the LocationSender as a no-argument function by reading it from the component that
 * ComponentHolder returns.
 */
package app.repository;

import providers.ComponentHolder;

import kotlin.jvm.functions.Function0;

public final class LocationSenderProvider implements Function0 {

    public LocationSenderProvider() {}

    @Override
    public final LocationSender invoke() {
        // Builds nothing; it takes the value of the component's locationSender Lazy and casts it.
        return (LocationSender) ComponentHolder.getComponent().locationSender.getValue();
    }
}
