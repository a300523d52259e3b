/*
 * Click handler that opens the system network operator settings only while no network is
 * connected; when connected, a click does nothing.
 */
package app.ui.helpers;

import android.view.View;

import app.common.ConnectivityKt;
import app.common.IntentUtilsKt;
import app.ui.list.DebouncedClickListener;

public final class NetworkSettingsClickListener extends DebouncedClickListener {
    @Override
    public final void onDebouncedClick(View v) {
        if (!ConnectivityKt.isNetworkConnected()) {
            IntentUtilsKt.startActionIfAvailable("android.settings.NETWORK_OPERATOR_SETTINGS");
        }
    }
}
