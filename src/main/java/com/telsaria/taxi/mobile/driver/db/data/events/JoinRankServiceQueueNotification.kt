/*
 * Notification that the driver joined rank service queues, with the queue names joined into one
 * quoted string for the message. Its title, sound type and JOINED_RANK flags match the plain
 * rank-join notification.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class JoinRankServiceQueueNotification(private val serviceQueuesName: List<String>) : BaseRankNotification() {

    override val type = LocalNotificationSoundSettings.Type.RANK

    override val message: String
        get() {
            // The default separator is a comma and a space, and the quotes go around the whole
            // result, so a single queue X gives "X" and queues X and Y give "X, Y".
            val queues = serviceQueuesName.joinToString(
                prefix = "\"",
                postfix = "\""
            ) { it }

            return ComponentHolder.getContext().getString(R.string.appEventDialog_joinRankServiceQueue, queues)
        }

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_rankEventTitle)

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.JOINED_RANK)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.JOINED_RANK)
}
