package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class SettingsStoreHolder {
    /**
     * The value comes from SettingsStoreProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new SettingsStoreProvider());
}
