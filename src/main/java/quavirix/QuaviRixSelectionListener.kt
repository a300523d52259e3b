package quavirix

import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.ui.job.multiple.QuaviRixDialog
import com.telsaria.taxi.mobile.driver.ui.job.multiple.setCurrentJob

/**
 * The action of a switch-job row: makes its booking the current job (setCurrentJob), through the
 * dialog's view model, which then closes the dialog.
 */
class QuaviRixSelectionListener(private val booking: Booking, private val dialog: QuaviRixDialog) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModel
        viewModel.launch { setCurrentJob(booking, viewModel) }
    }
}
