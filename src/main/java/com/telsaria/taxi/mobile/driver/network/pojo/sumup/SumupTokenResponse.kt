/*
 * Response wrapper whose token may be null, so callers must handle its absence.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.sumup

import com.telsaria.taxi.mobile.driver.db.data.SumupToken

data class SumupTokenResponse(
    val token: SumupToken?
)
