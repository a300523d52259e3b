/*
 * Asks ComponentHolder's component for its notification processor at each invoke;
 * NotificationProcessorHolder caches the result lazily.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import providers.ComponentHolder;

public final class NotificationProcessorProvider implements Function0 {

    @Override // functions.Function0
    public final Object invoke() {
        return ComponentHolder.getComponent().getNotificationProcessor();
    }
}
