package app.loading;

import kw.a_2;

import wv.g0_2;

/**
 * Decides whether a click action runs. An implementation may drop a call without running it.
 */
public interface ClickThrottle {
    void throttle(a_2<g0_2> action);
}
