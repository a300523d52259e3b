/*
 * Two payment type kinds, MAIN and ADDITIONAL, with ids matching their names.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class PaymentTypeKind(override val id: String) : IdEnum<String> {
    MAIN("MAIN"),
    ADDITIONAL("ADDITIONAL")
}
