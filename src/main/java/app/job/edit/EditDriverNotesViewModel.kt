package app.job.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import java.util.UUID

class EditDriverNotesViewModel(val bookingId: UUID) : BaseViewModel() {

    val notesFlow = MutableSharedFlow<String>(replay = 1)

    init {
        viewModelScope.launch {
            BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId).apply {
                // A missing booking and null notes both emit an empty string, so the flow never
                // carries null.
                notesFlow.emit(if (this == null) "" else notes ?: "")
            }
        }
    }

    /** Saves the notes; a null text is saved as an empty note. */
    fun setNotes(notes: String?) {
        launch { saveDriverNotes(notes.orEmpty()) }
    }

    /** Removes the booking's driver note. */
    fun removeNotes() = setNotes(null)

    /** Builds the view model for the booking in the fragment's ARG_BOOKING_ID. */
    class Factory(private val fragment: Fragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditDriverNotesViewModel(fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID) as T
    }
}
