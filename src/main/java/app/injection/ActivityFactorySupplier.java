/*
 * Kind 0 creates a new EventCoordinator on every invoke, and any other kind returns Unit.
 * FlavorFactoryProvider keeps a single result by holding kind 0 in a lazy.
 */
package app.injection;

import app.coordinator.EventCoordinator;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActivityFactorySupplier implements Function0 {
    public final int kind;

    public ActivityFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new EventCoordinator();
            default:
                return Unit.INSTANCE;
        }
    }
}
