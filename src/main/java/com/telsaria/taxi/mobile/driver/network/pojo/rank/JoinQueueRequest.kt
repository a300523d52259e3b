/*
 * Request body pairing a date with the list of queue UUIDs to join.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.rank

import java.util.Date
import java.util.UUID

data class JoinQueueRequest(
    val date: Date,
    val queues: List<UUID>
)
