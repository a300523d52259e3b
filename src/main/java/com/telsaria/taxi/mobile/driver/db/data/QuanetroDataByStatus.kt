/*
 * Pairs a JobStatus with an optional fare and distance, both BigDecimal and null by default.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus

import java.io.Serializable
import java.math.BigDecimal

data class QuanetroDataByStatus(
    val status: JobStatus,
    val fare: BigDecimal? = null,
    val distance: BigDecimal? = null
) : Serializable
