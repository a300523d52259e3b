/*
 * Price for one job status, optionally broken down per payment type; a null or empty breakdown
 * counts as not split.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.io.Serializable

open class PriceByStatus(
    var price: String,
    var prices: List<PriceByPayment>?,
    val status: JobStatus,
    val caption: String?,
) : Serializable {
    val isSplitPayment: Boolean get() = prices.orEmpty().isNotEmpty()
}
