/*
 * Holds four uv.g_2 providers that ComponentFactory reads on every create. The constructor takes
 * raw types, so the element types declared on the fields are not checked when the values are
 * assigned.
 */
package app.inject;

import fq.b1_2;

import to.f0_2;
import to.h0_2;
import to.u0_2;

public final class Dependencies {
    public final uv.g_2<f0_2> config;
    public final uv.g_2<b1_2> resourceProvider;
    public final uv.g_2<po.f_2> analytics;
    public final uv.g_2<u0_2> sessionHolder;

    public Dependencies(h0_2 configProvider, uv.g_2 resourceProvider, uv.g_2 analyticsProvider,
                        uv.g_2 sessionHolderProvider) {
        this.config = configProvider;
        this.resourceProvider = resourceProvider;
        this.analytics = analyticsProvider;
        this.sessionHolder = sessionHolderProvider;
    }
}
