/*
 * Describes a history list query by date period, filter type and paging counts, tagged with a
 * request id and driver id.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.history

import com.telsaria.taxi.mobile.driver.db.data.enums.HistoryFilterType
import com.google.gson.annotations.Expose as JsonField
import java.util.Date
import java.util.UUID

data class HistoryListRequest(
    val periodStart: Date,
    val periodEnd: Date,
    val filter: HistoryFilterType,
    val limit: Int = 0,
    val skip: Int = 0,
    @field:JsonField
    val id: UUID = UUID.randomUUID(),
    @field:JsonField
    val driverId: UUID
)
