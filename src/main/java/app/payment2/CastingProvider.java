/*
 * Supplies a Service on demand by asking the wrapped factory on each get() call and casting its
 * result.
 */
package app.payment2;

import services.Service;
import services.ServiceFactory;

public final class CastingProvider implements uv.d_2 {
    public final ServiceFactory delegate;

    public CastingProvider(ServiceFactory factory) {
        this.delegate = factory;
    }

    @Override
    public final Object get() {
        // A result that is not a Service throws ClassCastException here.
        return (Service) delegate.get();
    }
}
