package app.di;

import androidx.fragment.app.k_2;
import functions.Function0;

public final class ViewModelStoreProvider implements Function0 {
    public final k_2 fragment;

    public ViewModelStoreProvider(k_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Calls c0() at every invoke and returns that result's view model store.
        return fragment.c0().getViewModelStore();
    }
}
