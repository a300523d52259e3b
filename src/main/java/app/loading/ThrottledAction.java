/*
 * Click handler that routes its action through a ClickThrottle, which alone decides whether the
 * action runs.
 */
package app.loading;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ThrottledAction implements Function0 {
    public final ClickThrottle clickThrottle;
    public final Function0 action;

    public ThrottledAction(ClickThrottle clickThrottle, Function0 action) {
        this.clickThrottle = clickThrottle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Each call makes a new ActionWrapper. With TimedClickThrottle, calls at 0, 300 and 900 ms
        // run, drop, then run, because every call resets the timer.
        this.clickThrottle.throttle(new ActionWrapper(this.action));
        return Unit.INSTANCE;
    }
}
