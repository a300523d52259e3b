/*
 * Builds the rank notification shown after leaving service queues, using the RANK sound type. Its
 * enabled and auto-dismiss flags come from the EXCLUDED_RANK setting and are read once at
 * construction, while title and message are looked up from string resources on every read.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

/**
 * With queue names ["A", "B"] the message gets "A, B" inside one pair of quotes; an empty list
 * gives just the two quotes.
 */
class LeftRankServiceQueueNotification(
    private val serviceQueuesName: List<String>
) : BaseRankNotification() {

    override val type: LocalNotificationSoundSettings.Type = LocalNotificationSoundSettings.Type.RANK

    override val enabled: Boolean = AppPrefs.NotificationSettings.isEnabled(NotificationType.EXCLUDED_RANK)

    override val autoDismiss: Boolean = AppPrefs.NotificationSettings.isDismissed(NotificationType.EXCLUDED_RANK)

    // Queue names are listed inside a single pair of quotes
    override val message: String
        get() = ComponentHolder.appContext()
            .getString(
                R.string.appEventDialog_leftRankServiceQueue,
                serviceQueuesName.joinToString(prefix = "\"", postfix = "\"") { it }
            )

    override val title: String
        get() = ComponentHolder.appContext().getString(R.string.appEventDialog_rankEventTitle)
}
