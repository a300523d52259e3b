/*
 * Builds a new ServiceContainer, passing 0 to its constructor, on each call to invoke.
 */
package providers;

import app.injection2.ServiceContainer;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppContext current = AppContext.instance;
        return new ServiceContainer(0);
    }
}
