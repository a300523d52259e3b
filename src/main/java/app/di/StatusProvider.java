/*
 * Returns the status service from ComponentHolder's component on each invoke; StatusHolder keeps
 * that result in a lazy.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class StatusProvider implements Function0 {
    public StatusProvider() {
    }

    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().getStatusService();
    }
}
