/*
 * Action with an optional description; hashCode uses only the description, and null gives 0.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

data class LeftRank(val description: String?) : EventAction.Action {
    override fun hashCode(): Int = description?.hashCode() ?: 0
}
