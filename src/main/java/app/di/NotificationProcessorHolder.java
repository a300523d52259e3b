/*
 * Keeps the notification processor from NotificationProcessorProvider, fetched once on first
 * access.
 */
package app.di;

import app.util.ServiceLocator;
import kotlin.Lazy;

public final class NotificationProcessorHolder {

    public static final Lazy lazy = ServiceLocator.lazyUnsynchronized(new NotificationProcessorProvider());
}
