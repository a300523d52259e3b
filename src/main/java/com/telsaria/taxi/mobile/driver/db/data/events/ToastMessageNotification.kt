/*
 * Builds a short-lived notification from a caller's message and optional title, with the OTHER
 * sound type. It always auto-dismisses, with a duration of 5 * 1000 = 5000.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class ToastMessageNotification(
    title: String? = null,
    override val message: String
) : AppNotification() {

    private val customTitle: String? = title

    override val type = LocalNotificationSoundSettings.Type.OTHER

    override val autoDismiss: Boolean = true

    override val duration: Long = 5 * 1000L

    /**
     * A null title falls back to a default string resource, looked up on every read.
     */
    override val title: String
        get() = customTitle ?: ComponentHolder.appContext().getString(R.string.appEventDialog_title)
}
