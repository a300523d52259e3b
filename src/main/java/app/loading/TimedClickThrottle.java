package app.loading;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TimedClickThrottle implements ClickThrottle {
    /**
     * Starts at 0, so the first click passes. It is overwritten on every call, including calls
     * that are dropped.
     */
    public long lastClickTime;

    // Runs the action only when at least 500 ms passed since the previous call; every call restarts the wait.
    @Override // app.loading.ClickThrottle
    public final void throttle(Function0<Unit> action) {
        if (System.currentTimeMillis() - this.lastClickTime >= 500) {
            action.invoke();
        }
        this.lastClickTime = System.currentTimeMillis();
    }
}
