/*
 * Enumerates job types keyed by string ids; isOffer and isWorkInProgress compare ids with OFFER
 * and IN_PROGRESS.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class JobType constructor(override val id: String) : IdEnum<String> {
    IN_PROGRESS("IN_PROGRESS"), BID("BID"), OFFER("OFFER"),
    PREBOOK("PREBOOK"), PREBOOKED("PREBOOKED"),
    PREALLOCATED("PREALLOCATED"),
    DOCKET("DOCKET");

    val isOffer get() = id == OFFER.id

    fun isWorkInProgress() = id == IN_PROGRESS.id
}
