package com.telsaria.taxi.mobile.driver.db.data

import java.util.Date

/**
 * One entry of an execution history: the status and when it was set.
 */
interface ExecutionStatus {
    val status: Status
    val date: Date
}
