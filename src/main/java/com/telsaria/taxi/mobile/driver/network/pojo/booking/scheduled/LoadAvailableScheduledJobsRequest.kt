/*
 * Request for available scheduled jobs; the mutable limit and skip default to zero and are set
 * after construction.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled

open class LoadAvailableScheduledJobsRequest(
    val timePeriod: Int?
) {
    var limit: Int = 0
    var skip: Int = 0
}
