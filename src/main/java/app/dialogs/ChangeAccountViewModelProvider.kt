/*
 * Creates the account dialog's ChangeAccountViewModel from the booking UUID in its arguments. The
 * hard cast throws if that entry is absent.
 */
package app.dialogs

import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.ChangeAccountViewModel
import java.util.UUID

class ChangeAccountViewModelProvider(private val fragment: AccountSelectionDialogFragment) : Function0<ChangeAccountViewModel> {

    override fun invoke() = ChangeAccountViewModel(
        fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
    )

}
