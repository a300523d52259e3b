/*
 * Lazy factory that fetches the shared component holder and returns its component, which
 * CoordinatorHolder casts to NotificationCoordinator.
 */
package app.core;

import app.di.ComponentHolder;
import app.di.StatusHolder;

import kotlin.jvm.functions.Function0;

public final class CoordinatorProvider implements Function0 {

    @Override
    public Object invoke() {
        return ((ComponentHolder) StatusHolder.componentHolderLazy.getValue()).getComponent();
    }
}
