/*
 * When invoked, passes the stored notification to the overlay widget's click callback and returns
 * Unit. It does nothing if the widget has no callback at that moment. The callback is looked up on
 * each call rather than captured when the action is built.
 */
package app.overlay.widget;

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification;
import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import kotlin.jvm.functions.Function0;
import ui.challenge.ChallengeOrWidgetClickHandler;
import kotlin.Unit;

public final class OverlayNotificationAction implements Function0<Unit> {
    public final AppNotification notification;
    public final OverlayWidget widget;

    public OverlayNotificationAction(OverlayWidget widget, AppNotification appNotification) {
        this.widget = widget;
        // The notification is kept as given, null included, and handed to the callback unchanged.
        this.notification = appNotification;
    }

    @Override // kw.Function0
    public final Unit invoke() {
        ChallengeOrWidgetClickHandler challengeOrWidgetClickHandler = this.widget.getCallback();
        if (challengeOrWidgetClickHandler != null) {
            challengeOrWidgetClickHandler.invoke(this.notification);
        }
        return Unit.INSTANCE;
    }
}
