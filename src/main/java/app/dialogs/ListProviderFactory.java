/*
 * Each call builds a new ProviderViewModelFactory whose provider is a ProviderLambda bound to the
 * meter price dialog with the argument 1.
 */
package app.dialogs;

import app.common.ProviderViewModelFactory;
import lambdas.ProviderLambda;

public final class ListProviderFactory implements kotlin.jvm.functions.Function0 {

    public final MeterPriceDialog fragment;

    public ListProviderFactory(MeterPriceDialog fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Object invoke() {
        // Nothing is cached, so every invoke returns a separate factory.
        ProviderViewModelFactory f = new ProviderViewModelFactory(
                new ProviderLambda(fragment, 1));
        return f;
    }

}
