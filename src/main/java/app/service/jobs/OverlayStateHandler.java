/*
 * Pushes each ScreenState it receives into the service's overlay widget and returns Unit, so it
 * can serve as a one-argument callback.
 */
package app.service.jobs;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.service.MainForegroundService;
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayStateHandler  implements Function1 {
    public final MainForegroundService owner;

    public OverlayStateHandler(MainForegroundService owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null value of another type throws ClassCastException here.
        ScreenState state = (ScreenState) value;
        ((OverlayWidget) owner.overlayWidget.getValue()).setState(state);
        return Unit.INSTANCE;
    }
}
