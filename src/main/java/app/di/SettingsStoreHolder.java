/*
 * Keeps the settings store from SettingsStoreProvider, fetched once at first access.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class SettingsStoreHolder {
    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new SettingsStoreProvider());
}
