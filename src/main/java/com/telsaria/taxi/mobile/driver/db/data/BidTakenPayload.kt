/*
 * Immutable pairing of a bid's UUID with a message string.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.util.UUID

data class BidTakenPayload(val id: UUID, val msg: String)
