package app.dialog

import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.SplitPaymentReminderDialogViewModel
import java.util.UUID

/**
 * View model producer for the dialogs of this package; [kind] selects the dialog (0: the split
 * payment reminder, for the booking in its ARG_BOOKING_ID).
 */
class FactoryProvider(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val dialog = target as SplitPaymentReminderDialog
        return SplitPaymentReminderDialogViewModel(dialog.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID)
    }
}
