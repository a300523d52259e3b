/*
 * Returns the value of the component's locationRepository lazy from ComponentHolder each time it
 * is invoked.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class LocationRepositoryProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().locationRepository.getValue();
    }
}
