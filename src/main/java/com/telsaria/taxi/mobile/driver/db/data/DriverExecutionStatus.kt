/*
 * A driver's status as one execution history entry, dated when the object is built.
 */
package com.telsaria.taxi.mobile.driver.db.data

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import java.io.Serializable
import java.util.Date

class DriverExecutionStatus(
    override val status: DriverStatus
) : ExecutionStatus, Serializable {
    /**
     * Taken from TimeSync.now() at construction; Java serialization keeps it, so an entry read
     * back keeps this date.
     */
    override val date: Date = TimeSync.now()
}
