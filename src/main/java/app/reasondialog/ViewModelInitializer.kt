/*
 * Builds a value according to kind. For 0, it creates a SelectReasonDataViewModel from the owner's
 * ARG_BOOKING_ID and ARG_REASONS_TYPE arguments. For any other value, it posts an ADD extra action
 * with the owner's price formatter as a fragment result and returns Unit.
 */
package app.reasondialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog3.BaseDialogFragment
import app.dialogs.ExtraActionType
import app.dialogs.ExtraActionsFragment
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.SelectReasonDataViewModel
import java.util.UUID

class ViewModelInitializer(private val owner: BaseDialogFragment, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Smart cast: throws if the owner isn't a SelectReasonFragment, and
                // requireArguments throws when no arguments were set.
                owner as SelectReasonFragment
                SelectReasonDataViewModel(
                    owner.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID,
                    owner.requireArguments().getSerializable("ARG_REASONS_TYPE") as Reason.Type
                )
            }

            else -> {
                owner as ExtraActionsFragment
                owner.setFragmentResult(
                    "CHOOSE_EXTRA_ACTION_REQUEST_KEY",
                    bundleOf(
                        "CHANGE_ACCOUNT_RESULT_KEY" to ExtraActionType.ADD,
                        "PRICE_FORMATTER_ARG" to owner.priceFormatter
                    )
                )
            }
        }
    }
}
