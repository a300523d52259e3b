/*
 * Asks for statements for a single year given as an Int.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

data class StatementsRequest(
        val year: Int
)
