/*
 * Supplies a ViewModelProvider.Factory for the account selection dialog. Each call wraps a new
 * ChangeAccountViewModelProvider bound to that dialog in a new ProviderViewModelFactory.
 */
package app.dialogs;

import app.common.ProviderViewModelFactory;

public final class StateObserverProviderFactory implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    public final AccountSelectionDialogFragment fragment;

    public StateObserverProviderFactory(AccountSelectionDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        ProviderViewModelFactory factory = new ProviderViewModelFactory(
                new ChangeAccountViewModelProvider(fragment));
        return factory;
    }

}
