/*
 * Holds the event dispatcher from EventDispatcherProvider, fetched once at first access.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class EventDispatcherHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new EventDispatcherProvider());
}
