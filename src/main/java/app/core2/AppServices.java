/*
 * Holds one dependencies object that a service factory builds lazily on first access. A static
 * getter returns it.
 */
package app.core2;

import app.service.jobs.ServiceFactory;
import app.util.ServiceLocator;
import kotlin.Lazy;

public final class AppServices {
    public static final Lazy lazyInstance =
            ServiceLocator.lazyUnsynchronized(new ServiceFactory(1));

    public static final providers.AppContext.Dependencies getInstance() {
        return (providers.AppContext.Dependencies) lazyInstance.getValue();
    }
}
