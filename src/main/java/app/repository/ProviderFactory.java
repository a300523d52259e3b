/*
 * Supplies the driver repository by asking the component's repository injector on each invoke
 * call.
 */
package app.repository;

import providers.ComponentHolder;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    
    @java.lang.Override()
    public final java.lang.Object invoke() {
        return ComponentHolder.getComponent().getRepositoryInjector().getDriverRepository();
    }
}
