/*
 * One editable price extra in a list: id, label, amount, and whether the amount may be edited or
 * the extra removed.
 */
package app.ui.pricing

import java.math.BigDecimal
import java.util.UUID

data class ExtrasListItem(
    val id: UUID,
    val name: String,
    val amount: BigDecimal,
    val allowEdit: Boolean,
    val allowRemove: Boolean
)
