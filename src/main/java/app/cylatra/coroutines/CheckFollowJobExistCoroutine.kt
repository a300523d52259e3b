/*
 * Checks whether the booking repository holds a first active booking and posts Success(Unit) to
 * the target if so, otherwise Empty.
 */
package app.cylatra.coroutines

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class CheckFollowJobExistCoroutine(private val target: FollowJobCheckingLiveData) {
    suspend fun run() {
        val hasActiveJob = BookingRepositoryHolder.getBookingRepository().awaitFirstActiveBooking() != null
        target.postState(if (hasActiveJob) ScreenState.Success(Unit) else ScreenState.Empty)
    }
}
