package app.overlay.widget;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import kotlin.jvm.functions.Function0;
import ui.challenge.ChallengeOrWidgetClickHandler;
import kotlin.Unit;

public final class OverlayStateAction implements Function0<Unit> {
    public final ScreenState state;
    public final OverlayWidget widget;

    public OverlayStateAction(OverlayWidget widget, ScreenState screenState) {
        this.widget = widget;
        this.state = screenState;
    }

    @Override // kw.Function0
    public final Unit invoke() {
        ChallengeOrWidgetClickHandler challengeOrWidgetClickHandler = this.widget.getCallback();
        if (challengeOrWidgetClickHandler != null) {
            // The state must be a PriteLorMessage. Any other state throws ClassCastException
            // here, but only when a callback is set.
            challengeOrWidgetClickHandler.invoke(((OverlayWidget.State.PriteLorMessage) this.state).getEvent());
        }
        return Unit.INSTANCE;
    }
}
