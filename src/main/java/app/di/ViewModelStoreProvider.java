package app.di;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Calls c0() at every invoke and returns that result's view model store.
        return fragment.requireActivity().getViewModelStore();
    }
}
