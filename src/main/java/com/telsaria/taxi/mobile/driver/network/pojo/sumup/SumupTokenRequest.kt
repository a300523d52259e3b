/*
 * Request body holding one Boolean flag, forceRefresh, for a token request.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.sumup

data class SumupTokenRequest(
    val forceRefresh: Boolean
)
