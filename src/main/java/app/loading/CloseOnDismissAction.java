/*
 * On every invocation, builds a new HapticClickAction from the stored loading flag, view and
 * onClick and hands it to ClickThrottle.throttle. The throttle then decides whether and when the
 * click runs.
 */
package app.loading;

import android.view.View;

public final class CloseOnDismissAction implements kotlin.jvm.functions.Function0 {
    public final ClickThrottle throttle;
    public final boolean loading;
    public final View view;
    public final kotlin.jvm.functions.Function0 onClick;

    public CloseOnDismissAction(ClickThrottle throttle, boolean loading, View view, kotlin.jvm.functions.Function0 onClick) {
        this.throttle = throttle;
        this.loading = loading;
        this.view = view;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        HapticClickAction action = new HapticClickAction(loading, view, onClick);
        throttle.throttle(action);
        return kotlin.Unit.INSTANCE;
    }
}
