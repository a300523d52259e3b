/*
 * Supplies the system NotificationManager, looked up from the helper's context each time invoke()
 * runs; the helper is fixed at construction.
 */
package app.core;

import android.app.NotificationManager;

import kotlin.jvm.functions.Function0;

public final class NotificationManagerProvider implements Function0 {

    public final NotificationHelper contextHolder;

    public NotificationManagerProvider(final NotificationHelper contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public Object invoke() {
        return contextHolder.context.getSystemService(NotificationManager.class);
    }
}
