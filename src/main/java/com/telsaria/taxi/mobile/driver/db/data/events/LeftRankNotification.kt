/*
 * Open rank notification for leaving a rank, optionally with a reason. It uses the rank-left
 * title, the rank sound type and the EXCLUDED_RANK settings for its flags.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

open class LeftRankNotification(
    private val description: String?
) : BaseRankNotification() {

    override val type = LocalNotificationSoundSettings.Type.RANK

    override val message: String
        get() = if (description.isNullOrEmpty()) {
            ComponentHolder.getContext().getString(R.string.appEventDialog_rankLeftMsg)
        } else {
            ComponentHolder.getContext().getString(R.string.appEventDialog_rankLeftMsgWithReason, description)
        }

    override val title: String
        get() = ComponentHolder.getContext().getString(R.string.appEventDialog_rankLeftEventTitle)

    /**
     * Read once at construction, like the auto-dismiss flag below.
     */
    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.EXCLUDED_RANK)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.EXCLUDED_RANK)
}
