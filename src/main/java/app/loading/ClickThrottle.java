/*
 * Decides whether a given click action runs; an implementation may drop it, as TimedClickThrottle
 * does.
 */
package app.loading;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface ClickThrottle {
    void throttle(Function0<Unit> action);
}
