package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class StatusHolder {

    /**
     * The value comes from StatusProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new StatusProvider());
}
