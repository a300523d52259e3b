/*
 * Rank notification for a first turn in one or more service queues. The message lists the queue
 * names inside one pair of quotes and uses the first-in-rank sound type and settings.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class FirstTurnInRankNotification(
    private val serviceQueuesName: List<String>
) : BaseRankNotification() {

    override val type = LocalNotificationSoundSettings.Type.FIRST_TURN_IN_THE_RANK

    override val message: String
        get() {
            // The quotes wrap the whole joined list, not each name: the names A and B give "A, B"
            // with the default separator, and an empty list gives just two quote marks.
            val queueNames = serviceQueuesName.joinToString(
                prefix = "\"",
                postfix = "\""
            ) { it }
            return ComponentHolder.getContext().getString(R.string.appEventDialog_firstTurnInRankMsg, queueNames)
        }

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_firstTurnInRankTitle)

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.FIRST_IN_RANK)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.FIRST_IN_RANK)
}
