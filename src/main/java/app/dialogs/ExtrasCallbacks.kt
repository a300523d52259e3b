package app.dialogs

import app.ui.listeners.ActionLambda
import app.ui.pricing.AddPriceExtraListItem
import java.math.BigDecimal

/**
 * What the add-extras list reports to its dialog: a tapped row selects its template, and a typed
 * amount goes to the selected extra when the row is that extra's.
 */
class ExtrasCallbacks(val fragment: AddPriceExtrasDialog) {

    fun onItemClicked(item: AddPriceExtraListItem) {
        ActionLambda(fragment.priceAdapter!!, 2).invoke(item.extraTemplate.id)
    }

    fun onAmountChanged(extra: AddPriceExtraListItem?, amount: BigDecimal) {
        val selected = fragment.viewModel.selectedExtra ?: return
        if (selected.templateId == extra?.extraTemplate?.id) {
            selected.amount = amount
        }
    }
}
