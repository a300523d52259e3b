package app.di;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ViewModelProvider implements Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ViewModelProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
        // Asks the activity for its default factory at every invoke; nothing is cached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
