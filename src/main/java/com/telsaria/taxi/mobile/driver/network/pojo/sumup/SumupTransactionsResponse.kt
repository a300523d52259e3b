/*
 * Response wrapper whose transaction list may be null, which differs from empty.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.sumup

data class SumupTransactionsResponse(
    val transactions: List<SumupTransaction>?
)
