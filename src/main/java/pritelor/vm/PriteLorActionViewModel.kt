package pritelor.vm

import androidx.lifecycle.viewModelScope
import app.repository.BaseRepository
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import kotlinx.coroutines.launch
import logging.LogMasker
import app.statusflow.ChangeStatusInteractorHolder
import app.viewmodel.BaseViewModel

class PriteLorActionViewModel : BaseViewModel() {
    fun cancelPriteLorEvent(event: PriteLorEvent) {
        viewModelScope.launch {
            val cancelledEvent = event.copy(handled = true)
            // The tracker is told first, with a copy marked cancelled; if instance is
            // null this step is skipped and the booking update below still runs.
            PriteLorTracker.instance?.eventHandled(cancelledEvent)

            BookingRepositoryHolder.getBookingRepository().run {
                val bookingId = event.bookingId
                val jobStatus = PriteLorEvent.jobStatusByRelationType(event.type)
                // adding refuse for drop in five
                if (jobStatus.isDropIn5) {
                    // Only drop-in-five relation types record a result; every other type leaves
                    // the booking unchanged on refusal.
                    BaseRepository.getDatabase().bookingDao().setDropIn5EventResult(bookingId, DropIn5EventResult.REFUSAL)
                }
            }
        }
    }

    fun changeStatus(event: PriteLorEvent) {
        viewModelScope.launch {
            // Accepting also hands the tracker a copy marked cancelled, the same as a refusal
            // does.
            event.copy(handled = true)
                .let { PriteLorTracker.instance?.eventHandled(it) }

            val changeStatusInteractor = ChangeStatusInteractorHolder.getInteractor()
            val bookingRepository = BookingRepositoryHolder.getBookingRepository()
            val booking = bookingRepository.loadBooking(event.bookingId)
            val targetStatus = PriteLorEvent.jobStatusByRelationType(event.type)
            // Confirmation is not skipped, and the loading state is shown while the status
            // changes.
            changeStatusInteractor.changeStatus(
                booking = booking,
                nextStatus = targetStatus,
                skipConfirm = false,
                showLoading = true,
            )
        }
    }

    override fun onCleared() {
        LogMasker.logWarning("PriteLorActionViewModel: onCleared")
        super.onCleared()
    }
}
