/*
 * Supplies a ProviderViewModelFactory that wraps a ViewModelSupplier built from 1 and the map
 * fragment. Each invoke creates a new supplier and a new factory.
 */
package app.main.callbacks;

import app.common.ProviderViewModelFactory;
import app.dialog3.ViewModelSupplier;
import kotlin.jvm.functions.Function0;

public final class ViewModelProviderLambda implements Function0 {

    public final MainMapFragment fragment;

    public ViewModelProviderLambda(MainMapFragment mainMapFragment) {
        this.fragment = mainMapFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelSupplier viewModelSupplier = new ViewModelSupplier(1, this.fragment);
        return new ProviderViewModelFactory(viewModelSupplier);
    }
}
