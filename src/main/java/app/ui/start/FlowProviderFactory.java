/*
 * Zero-argument callback that returns a new ProviderViewModelFactory wrapping a
 * DeviceViewModelFactory built for the captured fragment.
 */
package app.ui.start;

import app.common.ProviderViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class FlowProviderFactory implements Function0 {

    public final LoginSelectBluetoothDeviceFragment fragment;

    public FlowProviderFactory(LoginSelectBluetoothDeviceFragment loginSelectBluetoothDeviceFragment) {
        this.fragment = loginSelectBluetoothDeviceFragment;
    }

    @Override
    public final Object invoke() {
        // A new pair of factories is created on every invoke.
        return new ProviderViewModelFactory(new DeviceViewModelFactory(this.fragment));
    }
}
