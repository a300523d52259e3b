/*
 * Sleeps for the notification's duration, then sends an auto-dismiss action for its group key to
 * the coordinator's event channel.
 */
package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.handleNotificationAutoDismiss(
        notification: AppNotification,
        coordinator: NotificationCoordinator
) {
    delay(notification.duration)
    // Throws if this scope was cancelled meanwhile, so no dismiss is sent.
    ensureActive()

    coordinator.eventChannel.send(
            EventAction.Notification.AutoDismiss(notification.groupKey)
    )
}
