/*
 * Update kinds, required or available, with ids equal to their constant names.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class UpdateType(override val id: String) : IdEnum<String> {
    UPDATE_REQUIRED("UPDATE_REQUIRED"),
    UPDATE_AVAILABLE("UPDATE_AVAILABLE")
}
