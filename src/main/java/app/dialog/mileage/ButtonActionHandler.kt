package app.dialog.mileage

import androidx.fragment.app.Fragment
import app.main.callbacks.NoShowDialog
import app.statusflow.noShowRequest
import app.statusflow.NoShowActionViewModel
import com.telsaria.taxi.mobile.driver.ui.main.vm.NoShowDataViewModel

// kind selects the screen this handler works for: 0 is the mileage dialog, anything else the no-show dialog
internal class ButtonActionHandler(
    private val kind: Int,
    private val owner: Fragment
) : Function1<Any?, Unit> {

    /**
     * The owner must match kind, or the cast throws. In the mileage dialog the negative button
     * only dismisses. In the no-show dialog the positive button launches the action with the booking id.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as AddMileageDialog).dismiss()
            else -> {
                val dialog = owner as NoShowDialog
                val viewModel: NoShowActionViewModel = dialog.sharedViewModel
                val bookingId = (dialog.noShowViewModel as NoShowDataViewModel).bookingId
                viewModel.launch { viewModel.noShowRequest(bookingId) }
            }
        }
    }
}
