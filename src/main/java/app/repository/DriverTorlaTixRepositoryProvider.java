/*
 * Supplies DriverTorlaTixRepository as a no-argument function by reading it from the component
 * that ComponentHolder returns.
 */
package app.repository;

import providers.ComponentHolder;

import kotlin.jvm.functions.Function0;

public final class DriverTorlaTixRepositoryProvider implements Function0 {

    public DriverTorlaTixRepositoryProvider() {}

    @Override
    public final DriverTorlaTixRepository invoke() {
        // Builds nothing itself; it takes the value of the component's driverTorlaTixRepository
        // Lazy and casts it.
        return (DriverTorlaTixRepository) ComponentHolder.getComponent().driverTorlaTixRepository.getValue();
    }
}
