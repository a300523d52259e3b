/*
 * Asks ComponentHolder's component for its UiModuleFactory at each invoke; ModuleHolder caches the
 * result lazily.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class UiModuleFactoryProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().getUiModuleFactory();
    }
}
