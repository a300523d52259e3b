/*
 * Three-level policy: isUsed is true for OPTIONAL and MANDATORY, and isMandatory is true only for
 * MANDATORY.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class QuanetroConnectionPolicy(
    override val id: String
) : IdEnum<String> {
    NOT_USED("NOT_USED"),
    OPTIONAL("OPTIONAL"),
    MANDATORY("MANDATORY");

    val isMandatory get() = this == MANDATORY
    val isNotUsed get() = this == NOT_USED
    fun isUsed() = !isNotUsed
}
