package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class SettingsStoreProvider implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        // Reads ComponentHolder's settingsStore on every invoke.
        return ComponentHolder.getComponent().getSettingsStore();
    }
}
