/*
 * Positive-button action for EditPassengerDialog. When hasValidName passes, it reads the booking
 * id, the existing passenger (null when adding) and the current name and phone text. It then posts
 * Loading to the shared action view model and launches savePassenger in it.
 */
package app.dialogs

import app.dialog3.BaseDialogFragment
import app.job.edit.savePassenger
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

class PassengerSaveHandler(private val passengerDialog: EditPassengerDialog) : (BaseDialogFragment) -> Unit {
    override fun invoke(p1: BaseDialogFragment) {
        if (passengerDialog.hasValidName()) {
            val actionViewModel = passengerDialog.actionViewModel
            val bookingId = passengerDialog.passengerViewModel.jobId
            val passenger = passengerDialog.passengerViewModel.passenger
            val name = passengerDialog.binding.nameEditText.text.toString()
            val phone = passengerDialog.binding.phoneEditText.text.toString()
            // Loading is posted before the launch, so observers see it before any result of the
            // save.
            actionViewModel.postState(ScreenState.Loading)
            actionViewModel.launch {
                actionViewModel.savePassenger(
                    bookingId,
                    passenger,
                    name,
                    phone
                )
            }
        }
    }
}
