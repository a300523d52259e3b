/*
 * Saves a meter price for a booking at the given job status through the view model's
 * updateMeterPrice. It then posts the response that call returns as the screen state, so the
 * screen shows the update's own result.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.AtPickupOrPobMeterPriceActionViewModel
import java.math.BigDecimal

class SaveMeterPriceCoroutine2(val viewModel: AtPickupOrPobMeterPriceActionViewModel,
                               val booking: Booking,
                               val meterPrice: BigDecimal,
                               val status: JobStatus) {

    suspend fun run() {
        val response = viewModel.updateMeterPrice(booking, meterPrice, status)
        viewModel.postState(response)
    }
}
