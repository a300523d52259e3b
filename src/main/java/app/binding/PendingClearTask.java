/*
 * Runnable that sets the given delegate's binding to null when run, dropping the binding it held.
 */
package app.binding;

public final class PendingClearTask implements Runnable {
    public final LifecycleViewBindingDelegate pending;

    public PendingClearTask(LifecycleViewBindingDelegate delegate) {
        pending = delegate;
    }

    @Override
    public final void run() {
        pending.binding = null;
    }
}
