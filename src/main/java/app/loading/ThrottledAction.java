package app.loading;

import kw.a_2;

import wv.g0_2;

public final class ThrottledAction implements a_2 {
    public final ClickThrottle clickThrottle;
    public final a_2 action;

    public ThrottledAction(ClickThrottle clickThrottle, a_2 action) {
        this.clickThrottle = clickThrottle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A new wrapper is built on each invoke. The throttle decides whether the action runs.
        this.clickThrottle.throttle(new ActionWrapper(this.action));
        return g0_2.a;
    }
}
