/*
 * Stop kinds PICK_UP and DROP_OFF, each id equal to its name.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class StopType(override val id: String) : IdEnum<String> {
    PICK_UP("PICK_UP"),
    DROP_OFF("DROP_OFF")
}
