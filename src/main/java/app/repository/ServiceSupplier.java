/*
 * Function0 returning the repository injector's settings repository each time it is invoked;
 * BookingRepositoryHolder's Lazy is built on it.
 */
package app.repository;

import app.di.RepositoryInjectorHolder;
import kotlin.jvm.functions.Function0;

public final class ServiceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return RepositoryInjectorHolder.getRepositoryInjector().getSettingsRepository();
    }
}
