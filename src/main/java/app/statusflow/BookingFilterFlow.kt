package app.statusflow

import app.util.isTrue

import com.telsaria.taxi.mobile.driver.db.data.Booking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Provide early skip for booking status from the receiving booking updates.
 */
internal class BookingFilterFlow(private val upstream: Flow<Booking?>) : Flow<Booking?> {

    override suspend fun collect(collector: FlowCollector<Booking?>) {
        // Bookings whose status is new, seen or offered are dropped before reaching the collector.
        upstream.collect { value ->
            if (value?.status?.isNewOrSeenOrOffered.isTrue().not()) {
                collector.emit(value)
            }
        }
    }
}
