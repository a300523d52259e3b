/*
 * Builds the list of statuses the driver can switch to and posts it as screen state. The list is
 * rebuilt whenever the active booking, the driver or a clock tick changes. With no active booking,
 * the list comes from driver statuses. With a booking, it comes from the booking's next job
 * statuses, each flagged by whether that move is still allowed. Backward moves expire after
 * per-status timeouts from the settings, so one delayed tick is scheduled at the earliest expiry
 * to rebuild the list then. getMenuItems turns the latest successful state into dialog rows.
 */
package app.driver.menu

import app.common.getFormattedString
import app.core.TimeSync
import app.repository.BookingRepositoryHolder
import app.repository.DriverRepositoryProvider
import app.ui.list2.DialogMenuItem
import app.viewmodel.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import providers.appContext
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.Status
import com.telsaria.taxi.mobile.driver.db.data.StatusContext
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import java.util.Date

class ChangeStatusDialogViewModel : BaseViewModel() {

    /**
     * A new value is passed on only when the booking id or status changes, so edits to other
     * booking fields do not rebuild the list.
     */
    private val bookingFlow = BookingRepositoryHolder.getBookingRepository().observeActiveBookings().distinctUntilChanged { old, new -> old?.id == new?.id && old?.status == new?.status }
    /**
     * The combine block ignores the value it carries; emitting a new time only forces the statuses
     * to be recomputed.
     */
    private val currentTimeFlow = MutableStateFlow(TimeSync.now())
    private val driverFlow = DriverRepositoryProvider.getDriverRepository().driverFlow()
    /**
     * Holds the pending expiry tick; every recompute cancels it, so at most one tick is waiting at
     * a time.
     */
    private var statusJob: Job? = null

    private val screenStateFlow = combine(bookingFlow, driverFlow, currentTimeFlow) { booking, driver, _ ->
        if (booking == null) {
            // driver status selection
            statusJob?.cancel()
            val statuses = DriverStatus.nextStatuses(driver.getStatus(), driver.settings).map { status ->
                StatusContext.DriverStatusContext(status)
            }
            postState(ScreenState.Success(statuses.sortedWith(DriverStatusComparator<StatusContext>())))
        } else {
            // job status selection
            val statusHistory = booking.executionHistory
            val driverSettings = driver.settings
            statusJob?.cancel()
            driverSettings?.let {
                // Each window opens at the first history entry of the later status and limits
                // stepping back to the earlier one. For example, AT_PICKUP entered 20 s ago with a
                // 60 s onWayBackwardTimeout leaves 40000 ms.
                val remainingGo = remainingMillis(
                    statusHistory.find { it.status == JobStatus.AT_PICKUP || it.status == JobStatus.CIRCLING }?.date,
                    driverSettings.onWayBackwardTimeout.toLong())
                val remainingAtPickup = remainingMillis(
                    statusHistory.find { it.status == JobStatus.PASSENGER_ON_BOARD }?.date,
                    driverSettings.atPickupBackwardTimeout.toLong())
                val remainingPob = remainingMillis(
                    statusHistory.find { it.status == JobStatus.AT_DROP_OFF || it.status == JobStatus.COMPLETE_DROP_OFF }?.date,
                    driverSettings.pobBackwardTimeout.toLong())

                // The soonest unexpired window wins. The result is null when every window has
                // expired or lacks a history entry, and then no tick is scheduled.
                val remaining = listOf(
                    remainingGo,
                    remainingAtPickup,
                    remainingPob
                ).filterNotNull().minOrNull()

                // re-evaluate the available statuses once the earliest backward timeout expires
                if (remaining != null) {
                    // When the delay ends, emitting the current time re-runs this combine block,
                    // which re-evaluates relevance and schedules the next expiry, if there is one.
                    statusJob = launch {
                        delay(remaining)
                        currentTimeFlow.emit(TimeSync.now())
                    }
                }
            }

            val driverSettings1 = driver.settings
            // True only when a current stop exists and it is a pickup. For deliveries it relabels
            // RESUME_JOURNEY as parcel on board.
            val passengerOnBoard = booking.currentStop?.isPickup() ?: false
            // TAKEN gets the call-controller name, and most other statuses pass a null name. The
            // delivery flag is passed through, except in the parcel case, which always passes
            // true.
            val statuses = JobStatus.nextStatuses(booking, driverSettings1).map { status ->
                if (status == JobStatus.TAKEN) StatusContext.BookingStatusContext(
                    status,
                    getFormattedString(R.string.mainMenuFragment_callController),
                    booking.isDelivery(),
                    isStatusRelevant(booking, status, driverSettings1)
                ) else if (booking.isDelivery() && status == JobStatus.RESUME_JOURNEY && passengerOnBoard) {
                    StatusContext.BookingStatusContext(
                        status,
                        getFormattedString(R.string.jobStatus_PARCEL_ON_BOARD),
                        true,
                        isStatusRelevant(booking, status, driverSettings1)
                    )
                }
                else StatusContext.BookingStatusContext(
                    status,
                    null,
                    booking.isDelivery(),
                    isStatusRelevant(booking, status, driverSettings1)
                )
            }
            postState(ScreenState.Success(statuses.sortedWith(BookingStatusComparator<StatusContext>())))
        }
    }

    /**
     * Loading is posted first. Collecting then drives every later postState call from inside the
     * combine block, and the collected values themselves are unused.
     */
    init {
        launch {
            postState(ScreenState.Loading)
            screenStateFlow.collect()
        }
    }

    /**
     * The offered statuses as dialog rows; a click on an available row hands its status to [onPick].
     */
    fun getMenuItems(onPick: (Status) -> Unit): LiveData<List<DialogMenuItem>> = state.map { screenState ->
        ((screenState as? ScreenState.Success<*>)?.data as? List<*>).orEmpty().filterIsInstance<StatusContext>().map { context ->
            DialogMenuItem(context.displayedName, appContext().getColor(R.color.dialog_menu_text_color), isVisible = context.isAvailable) {
                // Rows for unavailable statuses are hidden, and a click on one is ignored.
                if (context.isAvailable) onPick(context.status)
            }
        }
    }

    companion object {
        /**
         * Any status is relevant unless settings exist and it is a backward move into one of the
         * four restricted statuses. Only in that case do the execution history and backward
         * timeouts decide.
         */
        private fun isStatusRelevant(booking: Booking, newStatus: JobStatus, driverSettings: DriverSettings?): Boolean {
            val isRestrictedStatus = listOf(
                JobStatus.DRIVER_ON_WAY,
                JobStatus.AT_PICKUP,
                JobStatus.CIRCLING,
                JobStatus.PASSENGER_ON_BOARD
            ).contains(newStatus)
            val isBackwardStatus = isRestrictedStatus && JobStatus.isBackwardStatus(booking.status, newStatus)
            return if (driverSettings == null || !isBackwardStatus) {
                true
            } else {
                JobStatus.isBackwardStatusRelevant(newStatus, driverSettings, booking.executionHistory)
            }
        }

        /**
         * Returns the milliseconds until baseDate plus timeoutSeconds. It returns null when there
         * is no date, the timeout is negative, or that moment is now or past. For example, base
         * 1000 ms, timeout 5 s and now 4000 ms give 6000 − 4000 = 2000 ms.
         */
        private fun remainingMillis(baseDate: Date?, timeoutSeconds: Long): Long? {
            if (baseDate == null || timeoutSeconds < 0) {
                return null
            }
            val timeout = baseDate.time + timeoutSeconds * 1000
            val now = TimeSync.now().time
            return if (timeout > now) timeout - now else null
        }
    }

}
