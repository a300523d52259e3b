/*
 * Wraps the returned Report objects, typed as a mutable ArrayList.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import com.telsaria.taxi.mobile.driver.db.data.Report
import java.util.ArrayList

data class ReportsResponse(
        val reports: ArrayList<Report>
)
