package app.notification

import com.telsaria.taxi.mobile.driver.db.data.settings.Notification
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType

/**
 * The notification settings the app starts from, one per type, so that every type has an entry
 * to look up: each is shown and none is dismissed by itself.
 */
object NotificationPresets {
    object Defaults {
        val items: List<Notification> = NotificationType.values().map { Notification(it, enabled = true, dismiss = false) }
    }
}
