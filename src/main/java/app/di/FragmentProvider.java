package app.di;

import androidx.fragment.app.k_2;
import functions.Function0;

public final class FragmentProvider implements Function0 {

    public final k_2 fragment;

    public FragmentProvider(k_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns the same fragment captured at construction on every invoke.
        return fragment;
    }
}
