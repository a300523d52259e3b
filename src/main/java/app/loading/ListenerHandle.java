package app.loading;

import a5.n_2;
import a5.t0_2;

import r0.p0_2;

public final class ListenerHandle implements p0_2 {
    public final t0_2 owner;
    public final Listener listener;

    public ListenerHandle(t0_2 owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Removes the listener from the owner's r collection. A null owner throws NullPointerException
     * at getClass().
     */
    @Override
    public final void dispose() {
        n_2 registry = this.owner;
        Listener listener = this.listener;
        registry.getClass();
        registry.r.remove(listener);
    }
}
