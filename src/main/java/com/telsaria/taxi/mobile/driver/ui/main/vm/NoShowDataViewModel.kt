/*
 * Loads the booking with the given id once, on creation. If a booking is found, a nested coroutine
 * builds a BookingContinuation from that booking and this view model and runs startTimer. If no
 * booking is found, nothing further happens.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID
import domain.BookingUseCasesHolder
import app.viewmodel.BaseViewModel

class NoShowDataViewModel(
        val bookingId: UUID
) : BaseViewModel() {

    sealed class State : ScreenState() {
        object NoShowAvailable : State()
        class NoShowUnavailable(val reason: String) : State()
    }

    init {
        launch {
            BookingUseCasesHolder.bookingUseCases.loadBooking(bookingId)?.let {
                launch { BookingContinuation(it, this@NoShowDataViewModel).run { startTimer() } }
            }
        }
    }
}
