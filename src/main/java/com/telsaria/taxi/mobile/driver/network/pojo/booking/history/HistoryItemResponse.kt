/*
 * Wraps the single JobHistoryDetails returned for one history item.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.history

import com.telsaria.taxi.mobile.driver.db.data.JobHistoryDetails

data class HistoryItemResponse(
    val job: JobHistoryDetails
)
