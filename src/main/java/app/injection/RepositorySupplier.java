package app.injection;

import app.driver.jobs.BelvinoRepositoryFactory;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RepositorySupplier implements Function0 {
    public final int kind;

    public RepositorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 produces a BelvinoRepositoryFactory, fresh on each call; every other kind
        // gives Unit.
        switch (kind) {
            case 0:
                return new BelvinoRepositoryFactory();
            default:
                return Unit.INSTANCE;
        }
    }
}
