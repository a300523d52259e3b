/*
 * Holds one NotificationCoordinator that CoordinatorProvider builds on first access, without
 * synchronization, and casts it back for callers.
 */
package app.core;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class CoordinatorHolder {

    public static final Lazy coordinatorLazy = ServiceLocator.lazyUnsynchronized(new CoordinatorProvider());

    public static final NotificationCoordinator coordinator() {
        return (NotificationCoordinator) coordinatorLazy.getValue();
    }

}
