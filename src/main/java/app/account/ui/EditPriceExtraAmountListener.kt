/*
 * Forwards an edited extra amount with the id of the extra the holder shows now; while the holder
 * has no extra, the amount is dropped.
 */
package app.account.ui

import app.ui.pricing.PriceExtraAmountChangeHandler
import java.math.BigDecimal

internal class EditPriceExtraAmountListener(
    private val holder: EditPriceExtrasViewHolder,
    private val onAmountChanged: PriceExtraAmountChangeHandler
) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        holder.extra?.let {
            onAmountChanged(it.id, amount)
        }
    }
}
