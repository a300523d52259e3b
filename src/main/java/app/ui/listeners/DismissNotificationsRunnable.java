/*
 * Turns off the hardware layer on its SwipeDismissLayout when run, without notifying any dismiss
 * listener.
 */
package app.ui.listeners;

import com.telsaria.taxi.mobile.driver.ui.notifications.SwipeDismissLayout;

public final class DismissNotificationsRunnable implements Runnable {
    public final SwipeDismissLayout owner;

    public DismissNotificationsRunnable(SwipeDismissLayout host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        this.owner.setHardwareLayerEnabled(false);
    }
}
