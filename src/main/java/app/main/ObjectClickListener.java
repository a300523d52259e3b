/*
 * Debounced click handler that calls AlertButton.updateNotification on the captured
 * GpsNotificationView with null and 3 each time a debounced click arrives.
 */
package app.main;

import android.view.View;

import app.ui.list.DebouncedClickListener;

public final class ObjectClickListener extends DebouncedClickListener {
    public final GpsNotificationView target;

    public ObjectClickListener(GpsNotificationView target) {
        super();
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        AlertButton.updateNotification(this.target, null, 3);
    }
}
