package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable

/**
 * A distance from the drop-off within which the driver may finish the job; a radius of 0 sets no
 * such limit.
 */
data class FinishAllowance(
    val radius: Double
) : Serializable
