package app.dialogs

import app.common.setWindowFocus
import app.dialog3.BaseDialogFragment
import app.job.edit.addExtra
import java.math.BigDecimal

/**
 * The dialog passed in is ignored; the captured AddPriceExtrasDialog is used instead.
 */
class PriceExtrasSaveHandler(private val priceExtrasDialog: AddPriceExtrasDialog) :
    Function1<BaseDialogFragment, Unit> by { _ ->
    priceExtrasDialog.binding.root.setWindowFocus(8)
    priceExtrasDialog.viewModel.apply {
        val extra = selectedExtra
        // Nothing is saved when no extra is selected or its amount is numerically zero.
        if (extra != null && extra.amount.compareTo(BigDecimal.ZERO) != 0) {
            launch { addExtra(extra) }
        }
    }
}
