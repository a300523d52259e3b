package app.injection;

import app.driver.jobs.PromiseJobRepository;



import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FinancialConnectionsSupplier implements Function0 {
    public final int kind;

    public FinancialConnectionsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 creates a new PromiseJobRepository, and any other kind returns Unit. (Kind 1, a lambda
        // of Stripe's financial-connections activity, is left out: the member it reads is in no served Stripe.)
        switch (kind) {
            case 0:
                return new PromiseJobRepository();
            default:
                return Unit.INSTANCE;
        }
    }
}
