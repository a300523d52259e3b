package app.service.jobs;

import app.common.ProviderViewModelFactory;
import providers.ComponentHolder;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier whose result depends on kind. Each invoke builds or resolves anew; nothing is
 * cached here.
 */
public final class ServiceFactory  implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // 0 builds the view model factory; any other value resolves a dependency from the component
        switch (kind) {
            case 0: {
                DependencyProvider provider = new DependencyProvider();
                return new ProviderViewModelFactory(provider);
            }
            default:
                // Reads the component at call time, so the component must be set up before this
                // supplier runs.
                return ComponentHolder.getComponent().dependencies();
        }
    }
}
