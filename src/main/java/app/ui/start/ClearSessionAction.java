/*
 * Zero-argument callback that makes the fragment's hosting activity process a back press through
 * its OnBackPressedDispatcher.
 */
package app.ui.start;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSessionAction implements Function0<Unit> {

    public final LoginSelectBluetoothDeviceFragment fragment;

    public ClearSessionAction(LoginSelectBluetoothDeviceFragment loginSelectBluetoothDeviceFragment) {
        this.fragment = loginSelectBluetoothDeviceFragment;
    }

    @Override
    public final Unit invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
