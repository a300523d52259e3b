/*
 * Applies an EventFilter to the unread list, and each run also tells the coordinator that all
 * notifications were displayed.
 */
package app.events.vm

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction

internal suspend fun AppEventsViewModel.filterNotifications(
    notifications: List<AppNotification>,
    filter: AppEventsViewModel.EventFilter
): List<AppNotification> {
    // Sent on every run, even when hideAll returns nothing.
    eventCoordinator.eventChannel.send(EventAction.Notification.MarkAllDisplayed)
    // Otherwise drops items whose filterKey is in filterSet, so the default set removes mandatory
    // news.
    return if (filter.hideAll) emptyList()
    else notifications.filterNot { filter.filterSet.contains(it.filterKey) }

}
