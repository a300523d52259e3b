/*
 * Carries the job UUID that identifies one history entry to fetch.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.history

import java.util.UUID

data class HistoryItemRequest(
    val jobId: UUID
)
