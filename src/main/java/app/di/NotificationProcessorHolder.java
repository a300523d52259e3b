package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class NotificationProcessorHolder {

    /**
     * The value comes from NotificationProcessorProvider, wrapped by
     * ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new NotificationProcessorProvider());
}
