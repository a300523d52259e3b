/*
 * Serves its component as one EventCoordinator. It is built by ActivityFactorySupplier on the
 * first getComponent call and returned again from the lazy factory field on later calls.
 */
package app.injection;

import app.coordinator.EventCoordinator;

import app.core.NotificationCoordinator;

import app.di.ComponentHolder;

import app.util.ServiceLocator;

import kotlin.Lazy;

public final class FlavorFactoryProvider extends ComponentHolder {
    public final Lazy factory = ServiceLocator.lazyUnsynchronized(new ActivityFactorySupplier(0));

    @Override
    public final NotificationCoordinator getComponent() {
        return (EventCoordinator)factory.getValue();
    }
}
