/*
 * Derives the waiting-time charge panel state from the active booking and the driver settings, and
 * asks the booking repository to charge waiting time when a booking reaches POB status or later.
 * uiState merges both repository flows into a StateFlow that stays active for 5 seconds after its
 * last subscriber leaves. Separately, init watches the same booking flow and sends one charge
 * request per transition, but only if the driver's settings allow it.
 */
package app.statusflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BookingRepositoryHolder
import app.repository.PaymentsRepositoryHolder2
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WaitingTimeChargeViewModel : ViewModel() {
    /**
     * The booking is null when no booking is active; combine emits again whenever either source
     * emits.
     */
    private data class CombineFlowData(
        val booking: Booking?,
        val driverSettings: DriverSettings
    )

    data class UiState(
        val isVisible: Boolean,

        val totalWaitingTime: Int,
        val chargeableWaitingTime: Int,
        val charge: String
    )

    /**
     * Starts hidden with zero times and an empty charge until both source flows have emitted.
     */
    val uiState: StateFlow<UiState> = combine(
        flow = BookingRepositoryHolder.getBookingRepository().observeActiveBookings(),
        PaymentsRepositoryHolder2.getPaymentsRepository().driverSettingsFlow(),
    ){booking, driverSetting -> CombineFlowData(booking, driverSetting)}.map {
        val booking = it.booking
        val driverSettings = it.driverSettings
        val charge = booking?.chargeableWaitingTime?.charge
        // The panel shows only when settings enable it, the status is POB or later, and the charge
        // text is non-empty; a null booking gives hidden, 0, 0, "".
        UiState(
            isVisible = driverSettings.calculateWaitingTimeChargeAfterPOB
                    && booking?.status?.isPobOrNext == true
                    && charge.isNullOrEmpty().not(),

            totalWaitingTime = booking?.chargeableWaitingTime?.totalWaitingTime ?: 0,
            chargeableWaitingTime = booking?.chargeableWaitingTime?.chargeableWaitingTime ?: 0,
            charge = charge ?: ""
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UiState(false, 0, 0, "")
    )

    init {
        viewModelScope.launch {
            // Keying on (id, isPobOrNext) drops repeats of the same booking in the same state, so
            // re-emissions of a POB booking don't charge again.
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
                .filterNotNull()
                .map { it.id to it.status.isPobOrNext }
                .distinctUntilChanged()
                .filter { it.second }
                .collectLatest {
                    // collectLatest cancels an unfinished check when a newer transition arrives;
                    // null settings count as disabled.
                    if (PaymentsRepositoryHolder2.getPaymentsRepository()
                            .awaitDriver().settings?.calculateWaitingTimeChargeAfterPOB == true
                    ) {
                        BookingRepositoryHolder.getBookingRepository()
                            .chargeWaitingTime(it.first)
                    }
                }
        }
    }
}
