/*
 * Watches the displayed notifications and dismisses this booking's notification group whenever one
 * of them belongs to bookingId.
 */
package cyvevik

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun AcceptJobViewModel.observeAppEvents() {
    // Each emitted list is reduced to its last notification for bookingId; a list without one maps
    // to null and is dropped by filterNotNull.
    eventCoordinator.displayedFlow.map { notifications ->
        notifications.lastOrNull { notification ->
            notification.bookingId == bookingId
        }
    }.filterNotNull().collectLatest {
        // Dismiss the notification group of this booking
        eventCoordinator.dismissGroup(AppNotification.GroupKey.Booking(bookingId))
    }
}
