package app.injection;

import app.driver.jobs.BelvinoSettingsSync;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FinderSupplier implements Function0 {
    public final int kind;

    public FinderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 builds a new BelvinoSettingsSync on each invoke; other kinds return Unit.
        switch (kind) {
            case 0:
                return new BelvinoSettingsSync();
            default:
                return Unit.INSTANCE;
        }
    }
}
