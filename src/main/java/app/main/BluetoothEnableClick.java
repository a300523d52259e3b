/*
 * Debounced click handler that passes the standard request-enable Bluetooth action to
 * IntentUtilsKt.startActionIfAvailable, ignoring the clicked view.
 */
package app.main;

import android.view.View;

import app.common.IntentUtilsKt;
import app.ui.list.DebouncedClickListener;

public final class BluetoothEnableClick extends DebouncedClickListener {
    @Override
    public final void onDebouncedClick(View view) {
        IntentUtilsKt.startActionIfAvailable("android.bluetooth.adapter.action.REQUEST_ENABLE");
    }
}
