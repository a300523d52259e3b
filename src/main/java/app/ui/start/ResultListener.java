/*
 * Fragment result callback for BluetoothPermissionFragment: when BundleUtils.getIntFromBundle
 * yields -1 for the key and Bundle, it launches the app-settings intent through the fragment's
 * settingsLauncher.
 */
package app.ui.start;

import android.os.Bundle;

import java.util.ArrayList;

import app.common.IntentUtilsKt;

import app.flow.BundleUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultListener implements Function2 {

    public final BluetoothPermissionFragment fragment;

    public ResultListener(BluetoothPermissionFragment bluetoothPermissionFragment) {
        this.fragment = bluetoothPermissionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = BluetoothPermissionFragment.permissions;
        // Any other value leaves the fragment untouched; the casts require a String key and a
        // Bundle.
        if (BundleUtils.getIntFromBundle((Bundle) obj2, (String) obj, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            this.fragment.settingsLauncher.launch(IntentUtilsKt.createAppSettingsIntent(), null);
        }
        return Unit.INSTANCE;
    }
}
