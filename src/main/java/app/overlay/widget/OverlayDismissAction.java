/*
 * When invoked, calls the widget's click callback with null instead of a notification; if the
 * widget has no callback, nothing happens.
 */
package app.overlay.widget;

import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import kotlin.jvm.functions.Function0;
import ui.challenge.ChallengeOrWidgetClickHandler;
import kotlin.Unit;

public final class OverlayDismissAction implements Function0<Unit> {
    public final OverlayWidget widget;

    public OverlayDismissAction(OverlayWidget widget) {
        this.widget = widget;
    }

    @Override // kw.Function0
    public final Unit invoke() {
        ChallengeOrWidgetClickHandler challengeOrWidgetClickHandler = this.widget.getCallback();
        // The callback is read at invoke time, not at construction, so setting or clearing it on
        // the widget later takes effect.
        if (challengeOrWidgetClickHandler != null) {
            challengeOrWidgetClickHandler.invoke(null);
        }
        return Unit.INSTANCE;
    }
}
