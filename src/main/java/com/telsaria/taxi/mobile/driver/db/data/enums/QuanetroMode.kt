/*
 * Two modes with ids equal to their names; exactly one of isHardware and isVirtual is true.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class QuanetroMode (override val id: String) : IdEnum<String> {
    HARDWARE("HARDWARE"),
    VIRTUAL("VIRTUAL");

    val isHardware get() = this == HARDWARE
    val isVirtual get() = this == VIRTUAL
}
