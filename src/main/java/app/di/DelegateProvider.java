/*
 * On invoke, reads the value of the component's delegate lazy from ComponentHolder and returns it.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class DelegateProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().delegate.getValue();
    }
}
