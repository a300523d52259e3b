package app.di;

import app.util.ServiceLocator;
import lang.Lazy2;

public final class SessionManagerHolder {

    /**
     * The value comes from SessionManagerProvider, wrapped by ServiceLocator.lazyUnsynchronized.
     */
    public static final Lazy2 lazy = ServiceLocator.lazyUnsynchronized(new SessionManagerProvider());
}
