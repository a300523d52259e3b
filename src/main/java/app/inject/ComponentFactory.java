/*
 * Builds a Component for a given SwitchContinuation. On every create call it reads four values
 * from the Dependencies providers, so each Component gets whatever the providers return at that
 * moment, and passes them to the constructor together with the continuation.
 */
package app.inject;

import fq.b1_2;

import to.f0_2;
import to.u0_2;

public final class ComponentFactory implements Component.Factory {
    public final Dependencies deps;

    public ComponentFactory(Dependencies deps) {
        this.deps = deps;
    }

    @Override
    public final Component create(SwitchContinuation switchContinuation) {
        Dependencies deps = this.deps;
        f0_2 config = deps.config.get();
        b1_2 resourceProvider = deps.resourceProvider.get();
        po.f_2 analytics = deps.analytics.get();
        u0_2 sessionHolder = deps.sessionHolder.get();
        return new Component(switchContinuation, config, resourceProvider, analytics, sessionHolder);
    }
}
