package app.di;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

public final class ViewModelProvider implements Function0 {
    public final Fragment fragment;

    public ViewModelProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Calls c0().e() at every invoke; nothing is cached.
        return this.fragment.requireActivity().e();
    }
}
