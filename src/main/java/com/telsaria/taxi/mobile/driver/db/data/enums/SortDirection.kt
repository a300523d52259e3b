/*
 * Sort order; isAscending compares ids, and isDescending negates it, which works because there are
 * two values.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class SortDirection(override val id: String) : IdEnum<String> {
    ASC("ASC"),
    DESC("DESC");

    val isAscending get() = this.id == ASC.id
    val isDescending get() = !isAscending
}
