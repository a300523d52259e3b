/*
 * Runs when a price extra's amount is edited. It finds the extra with that id in the view model's
 * loadedExtras, sets its amount in place, and passes the same list to displayExtras.
 */
package app.ui.pricing

import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import logging.Logger
import java.math.BigDecimal
import java.util.UUID

internal class PriceExtraAmountChangeHandler(
    val parent: EditPriceExtrasAdapter
) : Function2<UUID, BigDecimal, Unit> {
    override fun invoke(extrasId: UUID, amount: BigDecimal) {
        Logger.debug("Price extra amount changed id:$extrasId amount:$amount")
        val viewModel: EditPriceExtrasViewModel =
            parent.extrasListener
        val list: ArrayList<PriceExtra> = viewModel.loadedExtras
        // An id that is not in the list is logged and otherwise ignored.
        var item: PriceExtra? = list.firstOrNull { it.id == extrasId }
        if (item != null) {
            // Changes the PriceExtra object held in loadedExtras itself, not a copy.
            item.amount = amount
            viewModel.displayExtras(list)
        }
    }
}
