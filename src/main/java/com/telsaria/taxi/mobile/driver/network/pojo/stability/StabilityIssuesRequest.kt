/*
 * Request carrying a list of StabilityIssue records to send together.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.stability

import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue

data class StabilityIssuesRequest(
    val issues: List<StabilityIssue>
) {
    /**
     * Prints the whole list, one entry per issue, through each StabilityIssue's toString.
     */
    override fun toString(): String {
        return "StabilityIssuesRequest(issues=$issues)"
    }

}
