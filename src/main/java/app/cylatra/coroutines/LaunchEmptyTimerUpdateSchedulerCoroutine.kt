/*
 * Keeps empty-time handling in step with settings and bookings. The enabled setting is combined
 * with the active-bookings stream, repeated pairs are dropped, and each new result goes through
 * the transform and then the collector. run suspends for as long as these streams keep emitting.
 */
package app.cylatra.coroutines

import app.coordinator.PrefsHolder.EmptyTimeSettings
import app.emptytime.EmptyTimeCollector
import app.emptytime.EmptyTimeCombineFunction
import app.emptytime.EmptyTimeInteractorHolder
import app.emptytime.EmptyTimeTransformFunction
import app.repository.BookingRepositoryHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class LaunchEmptyTimerUpdateSchedulerCoroutine {

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    suspend fun run() {
        // The same interactor instance is handed to both the transform and the collector, so both
        // act on one object.
        val emptyTimeInteractor = EmptyTimeInteractorHolder.lazyInteractor.value
        // transformLatest and collectLatest cancel work still running for an older value once a
        // newer one arrives, so only the latest state is acted on.
        EmptyTimeSettings.enabledState
            .combine(BookingRepositoryHolder.getBookingRepository().observeActiveBookings(), EmptyTimeCombineFunction())
            .distinctUntilChanged()
            .transformLatest(EmptyTimeTransformFunction(emptyTimeInteractor = emptyTimeInteractor))
            .collectLatest(EmptyTimeCollector(emptyTimeInteractor = emptyTimeInteractor))
    }
}
