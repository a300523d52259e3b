/*
 * Holds the full record of one past job, with its identity, status and date, the service, account
 * and vehicle, its stops, passengers, instructions and price, and flags for wait-and-return, line
 * and unknown-destination jobs. Implementing HasDate exposes the job date through that shared
 * interface.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.base.HasDate
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.ext.ExtJobHistoryDetails
import java.util.Date
import java.util.UUID

/**
 * The count fields are nullable but default to 0, so a caller that omits them gets 0 and only an
 * explicit null leaves them null. The list, price and flag fields have no default and must always
 * be passed.
 */
open class JobHistoryDetails(

        val id: UUID,

        val number: String,

        val status: JobStatus,

        override val date: Date,

        val service: Service? = null,

        val account: Account? = null,

        val asDirectedMinutes: Int? = 0,

        val numberOfPassengers: Int? = 0,

        val numberOfLargeBags: Int? = 0,

        val numberOfRegularBags: Int? = 0,

        val stops: List<Stop>,

        val vehicle: Vehicle? = null,

        val passengers: List<Passenger>,

        val specialInstructions: List<SpecialInstruction>,

        val price: JobHistoryPrice,

        val extHistory: ExtJobHistoryDetails? = null,

        val waitAndReturn: Boolean,

        val lineJob: Boolean,

        val destinationUnknown: Boolean
) : HasDate
