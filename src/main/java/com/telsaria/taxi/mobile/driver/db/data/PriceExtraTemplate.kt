/*
 * Template for a price extra with an optional preset amount; amountFixed decides whether extras
 * built from it can be edited.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import java.math.BigDecimal
import java.util.UUID

class PriceExtraTemplate(
    override var id: UUID,
    val name: String,
    val code: String,
    val amount: BigDecimal? = null,

    var amountFixed: Boolean = false,
) : UuidEntity() {

    val isMetered: Boolean
        get() = "METERED_EXTRA" == code
}
