/*
 * Enumerates the navigation types GOOGLE_MAPS and WAZE, each keyed by an identical string id.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class NavigationType constructor(override val id: String) : IdEnum<String> {
    GOOGLE_MAPS("GOOGLE_MAPS"), WAZE("WAZE")
}
