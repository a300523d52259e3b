/*
 * Driver balance states keyed by string ids equal to their names, with UNKNOWN kept as its own
 * state.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class DriverBalanceStatus(override val id: String) : IdEnum<String> {

    UNKNOWN("UNKNOWN"),
    NEW("NEW"),
    CONFIRMED("CONFIRMED"),
    SCHEDULED_FOR_CALCULATION("SCHEDULED_FOR_CALCULATION"),
    SCHEDULED_FOR_CONFIRMATION("SCHEDULED_FOR_CONFIRMATION"),
    PREDICTED("PREDICTED")

}
