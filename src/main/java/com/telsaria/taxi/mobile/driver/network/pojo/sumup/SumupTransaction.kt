/*
 * One transaction record whose amount and timestamp stay plain, unparsed strings.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.sumup

data class SumupTransaction(
    val id: String,

    val amount: String,

    val timestamp: String,

    val status: String
)
