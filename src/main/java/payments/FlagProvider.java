/*
 * One supplier class with two behaviours picked by the constructor int. With 0 it returns the
 * module config from ModuleHolder, and any other value returns Boolean.FALSE, recomputed on each
 * invoke.
 */
package payments;

import app.di.ModuleHolder;

import kotlin.jvm.functions.Function0;

public final class FlagProvider implements Function0 {
    public final int switching_field;

    public FlagProvider(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                PaymentsFragment.Companion companion = PaymentsFragment.Companion;
                return ModuleHolder.getModule().getConfig();
            default:
                return Boolean.FALSE;
        }
    }
}
