/*
 * Returns, on every call, the current value held by providerConfig on the component from
 * ComponentHolder.getComponent().
 */
package app.config2;

import kotlin.jvm.functions.Function0;

import providers.ComponentHolder;

public final class ProviderConfigSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ComponentHolder.getComponent().providerConfig.getValue();
    }
}
