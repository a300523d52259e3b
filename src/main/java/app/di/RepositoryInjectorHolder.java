/*
 * Gives the RepositoryInjector through a lazy fed by RepositoryInjectorProvider; it is resolved at
 * the first getRepositoryInjector call and cast on each read.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class RepositoryInjectorHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new RepositoryInjectorProvider());

    public static final RepositoryInjector getRepositoryInjector() {
        return (RepositoryInjector) lazy.getValue();
    }
}
