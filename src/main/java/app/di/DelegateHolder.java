package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class DelegateHolder {

    /**
     * The value comes from DelegateProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new DelegateProvider());
}
