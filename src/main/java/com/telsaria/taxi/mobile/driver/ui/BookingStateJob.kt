/*
 * Turns the stream of active bookings into main-screen states and pushes each new state to the
 * view model. The repository's booking flow is wrapped in BookingStateFlow, whose
 * BookingStateMapCollector maps each booking, or null, to a MainActivity.State. Equal successive
 * states are dropped by distinctUntilChanged. BookingStateCollector then posts each remaining
 * state and launches a mileage alert job. Because collect suspends, the job stays inside invoke
 * until the booking flow completes or its coroutine is cancelled.
 */
package com.telsaria.taxi.mobile.driver.ui

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.Booking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.LogMasker

class BookingStateJob(
    private val viewModel: MainActivityViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BookingRepositoryHolder.getBookingRepository().run {
            observeActiveBookings()
                .let(::BookingStateFlow)
                .distinctUntilChanged()
                .collect(BookingStateCollector(viewModel))
        }
    }

    class BookingStateCollector(
        private val viewModel: MainActivityViewModel
    ): FlowCollector<MainActivity.State> {
        override suspend fun emit(value: MainActivity.State) {
            LogMasker.v("on current booking state changed = $value")
            viewModel.postState(value)
            // A new LaunchObserveMileageAlertJob is started on every distinct state, after the
            // state has been posted.
            viewModel.launch(LaunchObserveMileageAlertJob(viewModel))
        }
    }

    class BookingStateFlow(
        private val flow: Flow<Booking?>
    ): Flow<MainActivity.State> {

        /**
         * Collecting this flow collects the wrapped booking flow, and each booking passes through
         * the mapping collector before reaching the downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<MainActivity.State>) {
            flow.collect(
                BookingStateMapCollector(collector)
            )
        }
    }

    // Maps the active booking to the screen state the main activity has to show.
    class BookingStateMapCollector(
        private val collector: FlowCollector<MainActivity.State>,
    ): FlowCollector<Booking?> {
        override suspend fun emit(value: Booking?) {
            when {
                value == null -> MainActivity.State.EmptyDriver
                // Checked before the acceptance branch, so a new booking that requires being seen
                // shows CyveVik instead of an acceptance screen.
                value.status.isNew && value.settings.seenRequired() -> MainActivity.State.CyveVik(value.id)
                value.status.isNewOrSeenOrOffered -> {
                    // A booking with no acceptance settings gets the same simple details screen as
                    // both SIMPLE types.
                    when (value.settings.acceptance?.type) {
                        Booking.Settings.Acceptance.Type.SIMPLE_WITH_MAP,
                        Booking.Settings.Acceptance.Type.SIMPLE_WITHOUT_MAP,
                        null -> {
                            MainActivity.State.JobAcceptSimpleDetails(value.id)
                        }
                        Booking.Settings.Acceptance.Type.FULL_JOB_DETAILS -> {
                            MainActivity.State.JobAcceptFullDetails(value.id)
                        }

                        Booking.Settings.Acceptance.Type.SIMPLE_PICKUP_DROP_OFF -> {
                            MainActivity.State.JobAcceptSimpleDetailsWithPickupDropoff(value.id)
                        }
                    }
                }
                else -> {
                    // Any status other than new, seen or offered is shown as a booking in work.
                    MainActivity.State.BookingInWork
                }
            }.run { collector.emit(this) }
        }
    }
}
