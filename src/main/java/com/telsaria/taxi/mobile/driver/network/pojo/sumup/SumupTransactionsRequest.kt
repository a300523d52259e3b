/*
 * Request pairing a count with a job UUID; nothing here bounds count.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.sumup

import java.util.UUID

data class SumupTransactionsRequest(
    val count: Int,

    val jobId: UUID
)
