/*
 * Zero-argument callback returning the Bluetooth manager that AppUtilsKt obtains from
 * ComponentHolder's current component, looked up on every invoke.
 */
package app.ui.start;

import app.common.AppUtilsKt;

import kotlin.jvm.functions.Function0;

import providers.ComponentHolder;

public final class ServiceProviderFactory implements Function0 {
    @Override
    public final Object invoke() {
        return AppUtilsKt.getBluetoothManager(ComponentHolder.getComponent());
    }
}
