/*
 * A click handler that opens an account selection dialog for the booking named by the action,
 * passing its id as ARG_BOOKING_ID. The view argument is ignored. The action must be a
 * NamedBookingAction, or the cast throws.
 */
package jobdetails.alerts

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.di.ModuleHolder
import app.dialogs.AccountSelectionDialogFragment
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.BookingAction

public class BookingArgsHandler(public val host: JobDetailsFragment, public val viewModel: BookingAction) : Function1<View?, Unit> {
    public override fun invoke(view: View?) {
        val bookingId = (viewModel as BookingAction.NamedBookingAction).bookingId
        ModuleHolder.getModule()
        val fragment = AccountSelectionDialogFragment()
        fragment.arguments = bundleOf("ARG_BOOKING_ID" to bookingId)
        host.showDialog(fragment)
    }
}
