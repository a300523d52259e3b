/*
 * Runs when a price extra's checkbox area is tapped. It removes the extra with that id from the
 * view model's loadedExtras and passes the shortened list to displayExtras.
 */
package app.ui.pricing

import com.telsaria.taxi.mobile.driver.db.data.PriceExtra
import com.telsaria.taxi.mobile.driver.ui.job.edit.vm.EditPriceExtrasViewModel
import logging.Logger
import java.util.UUID

internal class PriceExtraItemClickHandler(
    val parent: EditPriceExtrasAdapter
) : Function1<UUID, Unit> {
    override fun invoke(extrasId: UUID) {
        Logger.debug("Price extra item clicked: $extrasId")
        val viewModel: EditPriceExtrasViewModel =
            parent.extrasListener
        val list: ArrayList<PriceExtra> = viewModel.loadedExtras
        // An unknown id is logged but removes nothing.
        var item: PriceExtra? = list.firstOrNull { it.id == extrasId }
        if (item != null) {
            // Removes from loadedExtras in place, so the view model's own list loses the entry
            // before it is displayed.
            list.remove(item)
            viewModel.displayExtras(list)
        }
    }
}
