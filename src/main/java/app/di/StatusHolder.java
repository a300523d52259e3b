package app.di;

import app.injection.FlavorFactoryProvider;
import app.util.ServiceLocator;
import kotlin.Lazy;

public final class StatusHolder {

    /**
     * The value comes from StatusProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new StatusProvider());

    /**
     * The flavour's holder of the notification coordinator, built on first use.
     */
    public static final Lazy componentHolderLazy = ServiceLocator.lazyUnsynchronized(() -> new FlavorFactoryProvider());
}
