package app.job.edit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import java.util.UUID

class EditDriverNotesViewModel(val bookingId: UUID) : BaseViewModel() {

    val notesFlow = MutableSharedFlow<String>()

    init {
        viewModelScope.launch {
            BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId).apply {
                // A missing booking and null notes both emit an empty string, so the flow never
                // carries null.
                notesFlow.emit(if (this == null) "" else notes ?: "")
            }
        }
    }
}
