/*
 * An extra charge on a price, with its amount and permissions for editing and removal; the code
 * METERED_EXTRA marks it as metered.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import com.google.gson.annotations.Expose as c_2
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

class PriceExtra(
    override var id: UUID,
    val name: String,
    val code: String,
    var amount: BigDecimal = BigDecimal.ZERO,
    val templateId: UUID?,

    @field:c_2
    val settings: Settings?,
) : UuidEntity(), Serializable {

    val isMetered: Boolean
        get() = "METERED_EXTRA" == code

    open class Settings(
        val allowEdit: Boolean,
        val allowRemove: Boolean
    ) : Serializable

    /**
     * Copies the template under a new id while keeping the template id; a null amount becomes
     * zero, editing is allowed only when the amount is not fixed, and removal always is.
     */
    constructor(template: PriceExtraTemplate) : this(
        generateId(),
        template.name,
        template.code,
        template.amount ?: BigDecimal.ZERO,
        template.id,
        Settings(!template.amountFixed, true)
    )
}
