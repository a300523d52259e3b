/*
 * Pairs a job status with a date taken from TimeSync.now() once, when the object is constructed.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import app.core.TimeSync
import java.util.Date

class BookingExecutionStatus(
    override val status: JobStatus
) : ExecutionStatus {
    override val date: Date = TimeSync.now()
}
