/*
 * Supplies the UiModuleFactory through a lazy that asks ComponentHolder once, at the first
 * getModule call.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class ModuleHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new UiModuleFactoryProvider());

    public static final UiModuleFactory getModule() {
        return (UiModuleFactory) lazy.getValue();
    }
}
