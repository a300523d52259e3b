/*
 * Keeps a Lazy whose value FactoryLambda(1) produces on first access.
 */
package app.repository;

import app.functions.FactoryLambda;
import kotlin.Lazy;
import app.util.ServiceLocator;

public final class SharedHolder {
    public static final Lazy lazyShared = ServiceLocator.lazyUnsynchronized(new FactoryLambda(1));
}
