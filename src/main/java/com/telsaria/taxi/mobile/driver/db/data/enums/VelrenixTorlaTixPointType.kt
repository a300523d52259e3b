/*
 * Three point types with string ids that match their constant names.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class VelrenixTorlaTixPointType(override val id: String) : IdEnum<String> {
    PREBOOK("PREBOOK"),
    BID("BID"),
    DRIVER("DRIVER");
}
