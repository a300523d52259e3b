/*
 * Rebuilds event groups from a flat notification list, reusing the previous grouping's timing so
 * that updated groups sort first. Groups with no current notifications are not kept.
 */
package app.events.vm

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.events.AppEventGroup
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification

internal fun combineEventGroups(
    existingGroups: List<AppEventGroup>,
    notifications: List<AppNotification>
): List<AppEventGroup> {
    return notifications
        .groupBy { it.groupKey }
        .map { (groupKey, items) ->
            val existingGroup = existingGroups.firstOrNull { it.groupKey == groupKey }
            // groupBy never gives an empty item list, so the 0L fallback is not reached in
            // practice.
            val currentTime = items.maxOfOrNull { it.startTime } ?: 0L
            // If a group had startTime 100 and now holds an item at 150, it is stamped with synced
            // now. A new group keeps its own startTime.
            val isNewContent = existingGroup != null && currentTime > existingGroup.startTime
            // Only the newest auto-dismiss item sets the group's flag and duration, and with none
            // the duration is 0.
            val autoDismissNotification = items
                .filter { it.autoDismiss }
                .maxByOrNull { it.startTime }
            AppEventGroup(
                groupKey,
                items,
                autoDismissNotification != null,
                autoDismissNotification?.duration ?: 0L,
                currentTime,
                when {
                    isNewContent -> TimeSync.getSyncedTimeMillis()
                    else -> existingGroup?.lastUpdateTime ?: currentTime
                }
            )
        }
        .sortedByDescending { it.lastUpdateTime }
}
