/*
 * Payment terminal kinds, NONE included, keyed by string ids equal to each constant's name.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class PaymentTerminalType(override val id: String) : IdEnum<String> {
    NONE("NONE"),
    COMMON("COMMON"),
    SUMUP("SUMUP"),
    SQUARE("SQUARE"),
    MYPOS("MYPOS"),
}
