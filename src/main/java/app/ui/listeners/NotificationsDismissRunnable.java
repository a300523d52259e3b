/*
 * Finishes a swipe dismissal: it disables the layout's hardware layer, then reports the layout to
 * its dismiss callback if one is set.
 */
package app.ui.listeners;

import com.telsaria.taxi.mobile.driver.ui.notifications.SwipeDismissLayout;

public final class NotificationsDismissRunnable implements Runnable {
    public final SwipeDismissLayout owner;

    public NotificationsDismissRunnable(SwipeDismissLayout caller) {
        this.owner = caller;
    }

    @Override
    public final void run() {
        this.owner.setHardwareLayerEnabled(false);
        // The callback is read once into a local, so the null check and the call see the same
        // value.
        SwipeDismissLayout.DismissListener listener = this.owner.callback;
        if (listener != null) {
            listener.onDismissed(this.owner);
        }
    }
}
