/*
 * Notification that the driver joined a rank, with the rank name inserted into the message
 * resource. Its title, sound type and JOINED_RANK settings match those of the service-queue join
 * notification.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class JoinRankNotification(
    private val rankName: String
) : BaseRankNotification() {

    override val type = LocalNotificationSoundSettings.Type.RANK

    /**
     * Resolved on each read, so the text follows the current context's resources.
     */
    override val message: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_rankJoinedMsg, rankName)

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_rankEventTitle)

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.JOINED_RANK)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.JOINED_RANK)
}
