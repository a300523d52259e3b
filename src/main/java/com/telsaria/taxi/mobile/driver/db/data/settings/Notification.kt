/*
 * Pairs a notification type with enabled and dismiss flags, and is Serializable.
 */
package com.telsaria.taxi.mobile.driver.db.data.settings

import java.io.Serializable

data class Notification(val type: NotificationType,
                        val enabled: Boolean,
                        val dismiss: Boolean) : Serializable {

    // Notifications are identified by their type only
    override fun equals(other: Any?): Boolean = type == (other as? Notification)?.type

    /**
     * Matches equals, so hash sets keep one entry per type.
     */
    override fun hashCode(): Int = type.hashCode()
}
