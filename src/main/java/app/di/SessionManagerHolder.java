/*
 * Holds the session manager from SessionManagerProvider, fetched at first access.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class SessionManagerHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new SessionManagerProvider());
}
