package app.di;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0<androidx.lifecycle.ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final androidx.lifecycle.ViewModelStore invoke() {
        // Asks the activity at every invoke and returns its view model store.
        return fragment.requireActivity().getViewModelStore();
    }
}
