/*
 * Click handler that opens the system location source settings only while location is off; with
 * location already on, a click does nothing.
 */
package app.ui.helpers;

import android.view.View;

import app.common.ConnectivityKt;
import app.common.IntentUtilsKt;
import app.ui.list.DebouncedClickListener;

public final class LocationSettingsClickListener extends DebouncedClickListener {
    @Override
    public final void onDebouncedClick(View v) {
        if (!ConnectivityKt.isLocationEnabled()) {
            IntentUtilsKt.startActionIfAvailable("android.settings.LOCATION_SOURCE_SETTINGS");
        }
    }
}
