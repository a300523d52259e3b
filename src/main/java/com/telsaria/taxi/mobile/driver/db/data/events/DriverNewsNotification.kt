/*
 * Notification for a driver news item. The title comes straight from the news, and the message is
 * the body unless the body contains an HTML tag, in which case a placeholder resource is shown.
 * The filter key separates news that must be read from the rest, and isReadable holds the same
 * HTML check as a value fixed at construction.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import app.common.TextFormatUtils
import app.common.getFormattedString
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import com.telsaria.taxi.mobile.driver.db.data.settings.NotificationType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * The data class is fully qualified because the DriverNews object in this package would otherwise
 * shadow it.
 */
class DriverNewsNotification(val news: com.telsaria.taxi.mobile.driver.db.data.DriverNews) : AppNotification() {

    override val type = LocalNotificationSoundSettings.Type.DRIVER_NEWS

    // HTML bodies are replaced by a placeholder text
    override val message: String
        get() = if (TextFormatUtils.containsHtmlTag(news.body)) {
            getFormattedString(arrayOf(), R.string.appEventDialog_driverNewsHtmlplaceholder)
        } else {
            news.body
        }

    override val enabled = AppPrefs.NotificationSettings.isEnabled(NotificationType.READ_NEWS)

    override val autoDismiss = AppPrefs.NotificationSettings.isDismissed(NotificationType.READ_NEWS)

    override val title: String
        get() = news.title

    override val filterKey = computeFilterKey()

    val isReadable = !TextFormatUtils.containsHtmlTag(news.body)

    /**
     * Mandatory when reading is required; otherwise the shared default key from AppNotification.
     */
    private fun computeFilterKey(): AppNotification.FilterKey = when {
        news.readRequired -> NewsFilterKey.Mandatory
        else -> AppNotification.Default
    }

    sealed interface NewsFilterKey : AppNotification.FilterKey {
        object Mandatory : NewsFilterKey
        object Default : NewsFilterKey
    }
}
