/*
 * Static untyped Lazy over DependencyFactory; callers must cast its value.
 */
package app.repository;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class DependencyFactoryHolder {
    public static final Lazy lazyValue = ServiceLocator.lazyUnsynchronized(new DependencyFactory());
}
