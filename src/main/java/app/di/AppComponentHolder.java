/*
 * get() casts the value of a lazy fed by AppComponentProvider, so the component is fetched from
 * ComponentHolder on first use and reused afterwards.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

/**
 * Lazy, unsynchronized holder for the app component.
 */
public final class AppComponentHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new AppComponentProvider());

    public static providers.AppContext.AppComponent get() {
        return (providers.AppContext.AppComponent) lazy.getValue();
    }
}
