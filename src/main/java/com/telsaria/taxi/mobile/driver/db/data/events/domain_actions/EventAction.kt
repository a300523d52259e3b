/*
 * Declares the event-action hierarchy. Action is a marker that standalone data classes implement,
 * and Notification holds the commands that show, dismiss or mark AppNotification entries. Both are
 * sealed, so their implementers must share this package and module.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import java.util.UUID

sealed interface EventAction {

    sealed interface Action : EventAction

    sealed interface Notification : EventAction {
        data class Notify(val notification: AppNotification) : Notification
        data class ManualDismissById(val id: UUID) : Notification
        data class AutoDismiss(val groupKey: AppNotification.GroupKey) : Notification
        data class ManualDismissByGroupKey(
            val groupKey: AppNotification.GroupKey
        ) : Notification

        data object DismissAll : Notification
        data object MarkAllDisplayed : Notification
    }
}
