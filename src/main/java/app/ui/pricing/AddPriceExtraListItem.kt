/*
 * Pairs a price-extra template with whether it is ticked. Data-class equality compares both
 * fields.
 */
package app.ui.pricing

import com.telsaria.taxi.mobile.driver.db.data.PriceExtraTemplate

data class AddPriceExtraListItem(
    val extraTemplate: PriceExtraTemplate,
    val isChecked: Boolean
)
