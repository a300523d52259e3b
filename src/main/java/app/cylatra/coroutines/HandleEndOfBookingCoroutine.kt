/*
 * Marks a booking as ended by emitting false into the view model's booking-active flow.
 */
package app.cylatra.coroutines

import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivityViewModel

class HandleEndOfBookingCoroutine(private val viewModel: CylatraMainActivityViewModel) {
    suspend fun run() {
        viewModel._bookingActive.emit(false)
    }
}
