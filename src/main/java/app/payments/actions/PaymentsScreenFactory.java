/*
 * Zero-argument function that, on each call, touches RequestPayoutFragment and the injector
 * holder, then returns a new Price2.
 */
package app.payments.actions;

import app.di.IHolder;
import app.resources.Price2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PaymentsScreenFactory implements Function0 {

    @Override
    public final Object invoke() {
        // Static read; only makes sure RequestPayoutFragment is initialized.
        KProperty<Object>[] delegatedProperties = RequestPayoutFragment.delegatedProperties;
        // The getClass() result is discarded; the call still throws if getValue() returns null.
        IHolder.injector.getValue().getClass();
        return new Price2();
    }
}
