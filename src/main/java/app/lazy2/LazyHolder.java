/*
 * Exposes one shared EntityRepository held lazily and produced by a JsonDebugProvider built with
 * 2; getInstance casts the cached value.
 */
package app.lazy2;

import app.injection2.JsonDebugProvider;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class LazyHolder {

    // Created on first access
    public static final Lazy holder = LazyKt.lazy(new JsonDebugProvider(2));

    public static final EntityRepository getInstance() {
        return (EntityRepository) holder.getValue();
    }
}
