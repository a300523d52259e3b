package app.injection;

import app.driver.jobs.PromiseJobRepository;

import app.lambda.LambdaHolder;

import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FinancialConnectionsSupplier implements Function0 {
    public final int kind;

    public FinancialConnectionsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind 0 creates a new PromiseJobRepository, kind 1 returns the shared
        // LambdaHolder.defaultValue, and any other kind returns Unit.
        switch (kind) {
            case 0:
                return new PromiseJobRepository();
            case 1:
                {
                    int ignored = FinancialConnectionsSheetNativeActivity.X;
                    return LambdaHolder.defaultValue;
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
