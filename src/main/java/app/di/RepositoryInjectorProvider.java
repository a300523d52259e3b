/*
 * Fetches the repository injector from ComponentHolder's component every time invoke runs;
 * RepositoryInjectorHolder caches it lazily.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class RepositoryInjectorProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().getRepositoryInjector();
    }
}
