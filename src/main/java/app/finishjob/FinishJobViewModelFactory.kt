/*
 * Builds the finish-job view model from the fragment's arguments. requireArguments throws if none
 * were set, and the cast throws if ARG_BOOKING_ID is missing or not a UUID.
 */
package app.finishjob

import com.telsaria.taxi.mobile.driver.cylatra.ui.job.finish.vm.CylatraFinishJobDialogViewModel
import java.util.UUID

class FinishJobViewModelFactory(val fragment: CylatraFinishJobFragment) :
    () -> CylatraFinishJobDialogViewModel {

    override fun invoke(): CylatraFinishJobDialogViewModel {
        val bookingId = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        return CylatraFinishJobDialogViewModel(bookingId)
    }
}
