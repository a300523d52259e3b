package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class EventDispatcherHolder {

    /**
     * The value comes from EventDispatcherProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new EventDispatcherProvider());
}
