/*
 * Adapts any Function0 into a Unit-returning action: it runs the wrapped function, discards its
 * result and returns Unit, the shape ClickThrottle.throttle takes.
 */
package app.loading;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final Function0 action;

    public ActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
