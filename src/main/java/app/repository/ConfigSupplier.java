/*
 * Function0 that, each time it is invoked, returns the rank repository from the application
 * component's repository injector.
 */
package app.repository;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class ConfigSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ComponentHolder.getComponent().getRepositoryInjector().getRankRepository();
    }
}
