/*
 * Returns the config of the module held by ModuleHolder, read again on each invoke rather than
 * cached here.
 */
package payments;

import app.di.ModuleHolder;

import kotlin.jvm.functions.Function0;

public final class ConfigProvider implements Function0 {
    @Override
    public final Object invoke() {
        PaymentsFragment.Companion companion = PaymentsFragment.Companion;
        return ModuleHolder.getModule().getConfig();
    }
}
