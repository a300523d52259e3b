package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

/**
 * Lazy, unsynchronized holder for the app component.
 */
public final class AppComponentHolder {

    /**
     * The value comes from AppComponentProvider, which reads the ComponentHolder component.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new AppComponentProvider());
}
