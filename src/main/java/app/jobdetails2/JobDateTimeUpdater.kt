package app.jobdetails2

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.AlertsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import providers.ComponentHolder

/**
 * Updates the alert flags of [AlertsViewModel] every 5 seconds.
 *
 * The first flag is set while more than an hour is left before the booking datetime,
 * the second once the current datetime has passed the booking datetime.
 */
class JobDateTimeUpdater(private val viewModel: AlertsViewModel, private val booking: Booking) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val now = TimeSync.currentTimeMillis()
            val bookingTime = booking.date.time
            ComponentHolder.get().settings().alerts
            // One hour is 3,600,000 ms, so for a 12:00 booking this flag stays true until 11:00,
            // then turns false.
            viewModel.alertVisible.postValue(now < bookingTime - 1000 * 60 * 60)
            viewModel.paymentVisible.postValue(TimeSync.now().after(booking.date))

            // Flags are re-evaluated every 5 s. Cancelling the scope also ends the loop, because
            // delay throws.
            delay(5000)
        }
    }


}
