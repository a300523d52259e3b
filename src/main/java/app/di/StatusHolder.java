package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class StatusHolder {

    /**
     * The value comes from StatusProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new StatusProvider());
}
