/*
 * Exposes one StabilityRepository, built by FormSpecFactory with kind 0 on first access and then
 * returned from the Lazy on later calls.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class FormSpecProvider {
    public static final Lazy lazyFormSpec = ServiceLocator.lazyUnsynchronized(new FormSpecFactory(0));

    public static final StabilityRepository getFormSpec() {
        return (StabilityRepository) lazyFormSpec.getValue();
    }
}
