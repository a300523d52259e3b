/*
 * Builds the status bar state by combining the driver flow with the active-booking flow into
 * StatusBarData. A booking, when present, overrides the driver details. It also exposes whether
 * the driver's nearest rank queue position is above zero. Both the position check and the queue
 * text use nearestServiceQueue.
 */
package app.statusflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.getFormattedString
import app.core.AppPrefs
import logging.LogMasker
import app.repository.BaseRepository
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import kotlinx.coroutines.flow.map
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import java.util.UUID

open class StatusBarViewModel : BaseViewModel() {

    /**
     * Emits true only when the nearest queue position is above zero. It emits false when there is
     * no stored driver id, no rank, or no positioned queue.
     */
    val stateLiveData: LiveData<Boolean>
    val driverFlow: Flow<Driver>
    val bookingFlow: Flow<Booking?>

    init {
        DriverRepositoryProvider.getDriverRepository()

        // A missing or blank DRIVER_ID preference leaves driverID null.
        val driverID: UUID? = AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { !it.isBlank() }
            ?.let { UUID.fromString(it) }
        // The id only decides whether the driver flow is used at all. For example, queues at
        // positions 3 and 1 give 1, and no rank gives 0.
        val inRank: Flow<Int> = driverID?.let { driverID ->
            DriverRepositoryProvider.getDriverRepository().driverFlow().map { driver -> driver.rank?.let(::nearestServiceQueue)?.position ?: 0 }
        } ?: flowOf(0)
        stateLiveData = PositiveCountFlow(inRank)
            .asLiveData(viewModelScope.coroutineContext)
        driverFlow = DriverRepositoryProvider.getDriverRepository().driverFlow()
        bookingFlow = BookingRepositoryHolder.getBookingRepository()
            .observeActiveBookings()
            .distinctUntilChanged(BookingEqualityFunction())
    }

    /**
     * Emits after both flows have produced a value, and again on each later emission of either.
     * The third field is false for driver data and isDelivery() for a booking.
     */
    open fun statusBarData(): Flow<StatusBarData> {
        return driverFlow
            .combine(bookingFlow) { driver: Driver, job: Booking? ->
                if (job == null) {
                    LogMasker.instance.logWarning("Driver updated: ${driver.status}")
                    // Queue text is shown only for an in-rank status with a positioned queue;
                    // otherwise the callsign is shown.
                    val inRank: Rank? = if (driver.status.isInRank) driver.rank else null
                    val serviceQueue = inRank?.let { nearestServiceQueue(it) }
                    if (serviceQueue != null && driver.status.isInRank) {
                        StatusBarData(
                            getFormattedString(
                                serviceQueue.position,
                                serviceQueue.serviceName,
                                resId = R.string.statusBarFragment_serviceQueueWithPosition
                            ),
                            driver.status,
                            false
                        )
                    } else {
                        StatusBarData(driver.callsign, driver.status, false)
                    }
                } else {
                    LogMasker.instance.logWarning("Booking updated: ${job.id}, status: ${job.status}")
                    StatusBarData(job.number, job.status, job.isDelivery())
                }
            }
    }

    /**
     * Skips queues without a position and returns the lowest one. For example, positions null, 4,
     * 2 give the queue at 2, and the result is null if none remain.
     */
    open fun nearestServiceQueue(rank: Rank): RankServiceQueue? {
        return rank.serviceQueues.filter { inQueue -> inQueue.position != null }
            .minByOrNull { inQueue -> inQueue.position!! }
    }


    /**
     * Maps each upstream count to count > 0, so 0 becomes false and 2 becomes true.
     */
    private class PositiveCountFlow constructor(
        private val upstream: Flow<Int>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PositiveCountCollector(collector))
        }

        private class PositiveCountCollector constructor(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Int> {

            override suspend fun emit(value: Int) {
                downstream.emit(value > 0)
            }
        }
    }
}
