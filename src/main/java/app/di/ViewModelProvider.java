package app.di;

import androidx.fragment.app.k_2;
import functions.Function0;

public final class ViewModelProvider implements Function0 {
    public final k_2 fragment;

    public ViewModelProvider(k_2 fragment) {
        this.fragment = fragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Calls c0().e() at every invoke; nothing is cached.
        return this.fragment.c0().e();
    }
}
