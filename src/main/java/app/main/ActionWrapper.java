/*
 * Puts two unrelated deferred actions behind one Function0 selected by kind: kind 0 runs a
 * StatusRefresh and returns Unit, and any other kind builds a view model factory for a
 * MapFragment.
 */
package app.main;

import app.common.ProviderViewModelFactory;
import app.jobdetails.MapFragment;
import app.jobdetails.RouteParamsProvider;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActionWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((StatusRefresh) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                MapFragment fragment = (MapFragment) this.target;
                RouteParamsProvider routeParamsProvider = new RouteParamsProvider(fragment);
                // Every call creates a new RouteParamsProvider and factory; nothing is cached
                // here.
                return new ProviderViewModelFactory(routeParamsProvider);
            }
        }
    }
}
