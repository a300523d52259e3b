/*
 * Action naming a removed booking by its UUID alone, with no booking number.
 */
package com.telsaria.taxi.mobile.driver.db.data.events.domain_actions

import java.util.UUID

data class BookingRemoved(val bookingId: UUID) : EventAction.Action
