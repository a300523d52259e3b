/*
 * Binds one AppEventGroup to a handler so that a no-argument callback can deliver it later. invoke
 * passes the captured group to the handler and returns Unit. Because the group is fixed at
 * construction, each instance delivers the same group every time.
 */
package app.ui.listeners;

import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup;
import com.telsaria.taxi.mobile.driver.ui.notifications.AppEventsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppEventGroupDispatcherI implements Function0 {
    public final AppEventGroupHandler owner;
    public final AppEventGroup group;

    public AppEventGroupDispatcherI(AppEventGroupHandler adapter, AppEventGroup appEventGroup) {
        this.owner = adapter;
        this.group = appEventGroup;
    }

    @Override
    public final Object invoke() {
        int zero = AppEventsView.ZERO;
        this.owner.invoke(this.group);
        return Unit.INSTANCE;
    }
}
