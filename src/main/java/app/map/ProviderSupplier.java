/*
 * Function0 whose result depends on mode: mode 0 builds a ProviderViewModelFactory for a
 * RouteMapFragment from a RouteOptionsSupplier, and any other mode returns the x field of a
 * Stripe3ds2TransactionContract.a_2 source.
 */
package app.map;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionContract;

import app.common.ProviderViewModelFactory;

public final class ProviderSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object source;

    public ProviderSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (mode) {
            case 0:
                RouteMapFragment fragment = (RouteMapFragment) source;
                // Mode 0 selects the RouteViewModel branch of RouteOptionsSupplier, so the factory
                // creates the view model from the fragment's arguments.
                RouteOptionsSupplier options = new RouteOptionsSupplier(0, fragment);

                result = new ProviderViewModelFactory(options);
                break;
            default:
                result = ((Stripe3ds2TransactionContract.a_2) source).x;
                break;
        }
        return result;
    }
}
