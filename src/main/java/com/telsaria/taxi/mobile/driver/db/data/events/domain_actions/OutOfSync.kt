/*
 * Action for an out-of-sync booking; hashCode is 31 times bookingId's hash plus bookingNumber's
 * hash.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import java.util.UUID

data class OutOfSync(val bookingId: UUID, val bookingNumber: String) : EventAction.Action {
    override fun hashCode(): Int = 31 * bookingId.hashCode() + bookingNumber.hashCode()
}
