package app.di;

import functions.Function0;
import providers.ComponentHolder;

public final class SettingsStoreProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Unwraps ComponentHolder's settingsStore with getValue() on every invoke.
        return ComponentHolder.getComponent().settingsStore.getValue();
    }
}
