/*
 * Base type for app notifications: each instance gets a random UUID, and captures its start time
 * from the synced clock and its duration from preferences when it is constructed. Its group key is
 * derived from the concrete subclass, so that related notifications can be grouped together.
 * Subclasses supply the type and may override enabled, autoDismiss and filterKey.
 */
package com.telsaria.taxi.mobile.driver.db.data.events

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.telsaria.taxi.mobile.driver.db.data.settings.LocalNotificationSoundSettings
import app.core.AppPrefs
import app.core.TimeSync
import java.io.Serializable
import java.util.UUID
import app.util.lazyUnsynchronized

abstract class AppNotification : UuidEntity(), Notification, Serializable {
    override var id: UUID = UUID.randomUUID()
    open val enabled: Boolean get() = true
    open val autoDismiss: Boolean get() = false

    // The duration setting is stored in seconds
    open val duration: Long = AppPrefs.preferences.getInt("NOTIFICATION_DURATION_SEC", 0) * 1000L
    abstract val type: LocalNotificationSoundSettings.Type

    /**
     * Taken from the synced clock when the instance is built, not when it is shown.
     */
    val startTime: Long = TimeSync.getSyncedTimeMillis()
    open val filterKey: AppNotification.FilterKey = Default

    interface FilterKey

    object Default : AppNotification.FilterKey

    /**
     * Goes through a lazy delegate instead of being set in this constructor, because subclass
     * constructor properties such as bookingId are not yet assigned while the base constructor
     * runs.
     */
    private val groupKeyDelegate: Lazy<GroupKey> = lazyUnsynchronized { computeGroupKey() }
    val groupKey: GroupKey get() = groupKeyDelegate.value

    private fun computeGroupKey(): GroupKey {
        // The order of the branches decides the key. Chat messages group by driver, owner and chat
        // ids. Every booking notification for one bookingId shares a key, so an allocated and an
        // amended notice for the same booking fall together. All rank notifications share Rank,
        // and anything else groups by its sound type.
        return when (this) {
            is IncomingChatMessageNotification -> GroupKey.Chat(
                driverId = chatMessage.driverId,
                ownerId = chatMessage.ownerId,
                chatId = chatMessage.chatId
            )
            is BaseBookingNotification -> GroupKey.Booking(bookingId)
            is BaseRankNotification -> GroupKey.Rank
            else -> GroupKey.Default(type)
        }
    }

    sealed class GroupKey {
        override fun toString(): String = javaClass.simpleName

        data class Default(val type: LocalNotificationSoundSettings.Type) : GroupKey()
        data class Chat(val driverId: UUID, val ownerId: UUID?, val chatId: UUID? = null) :
            GroupKey()
        data class Booking(val bookingId: UUID): GroupKey()
        object Rank : AppNotification.GroupKey()
    }

    /**
     * True only when the flag is set and the duration is positive, so with the duration preference
     * at 0 a notification never auto-dismisses.
     */
    fun isAutoDismiss(): Boolean {
        return autoDismiss && duration > 0
    }

    override fun toString(): String {
        return javaClass.simpleName
    }
}
