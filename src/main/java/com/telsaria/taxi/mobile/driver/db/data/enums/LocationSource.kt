/*
 * Enumerates location source values, each keyed by an identical string id.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class LocationSource constructor(override val id: String) : IdEnum<String> {
    UNKNOWN("UNKNOWN"),
    GPS("GPS"),
    MOBILE("MOBILE"),
    FUSED("FUSED")
}
