/*
 * Passes each amount from a price watcher on with the holder's current extra, and skips it while
 * the holder has no extra bound.
 */
package app.account.ui

import app.ui.pricing.AddPriceExtraListItem
import java.math.BigDecimal

class PriceExtraAmountListener(
    private val holder: PriceExtraViewHolder,
    private val onAmountChanged: (AddPriceExtraListItem?, BigDecimal) -> Unit
) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        if (holder.extra != null) {
            onAmountChanged(holder.extra, amount)
        }
    }
}
