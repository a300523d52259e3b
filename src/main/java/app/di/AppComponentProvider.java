/*
 * At each invoke, asks ComponentHolder's current component for the app component;
 * AppComponentHolder wraps this provider in a lazy.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class AppComponentProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().getAppComponent();
    }
}
