/*
 * Cancels the view model's event inside viewModelScope. If the event's job status is drop-in-5, a
 * refusal result is first stored for the booking. A handled copy of the event then goes to the
 * tracker's continuation.
 */
package app.pritelor

import androidx.lifecycle.viewModelScope
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.service.PriteLorEventHandledContinuation
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import kotlinx.coroutines.launch

fun PriteLorViewModel.cancelPriteLorEvent() {
    viewModelScope.launch {
        val jobId = event.bookingId
        val jobStatus = PriteLorEvent.jobStatusByRelationType(event.type)
        // Other statuses store no result and go straight to marking the event handled.
        if (jobStatus.isDropIn5) {
            BaseRepository.getDatabase().bookingDao().setDropIn5EventResult(jobId, DropIn5EventResult.REFUSAL)
        }
        val eventNewStatus = event.copy(handled = true)
        // Hand the cancelled event to the running tracker, if there is one
        PriteLorTracker.instance?.let { tracker ->
            tracker.scope.launch {
                PriteLorEventHandledContinuation(eventNewStatus, tracker, null).invokeSuspend(Unit)
            }
        }
    }
}
