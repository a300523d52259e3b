/*
 * Holds the returned Statement objects as a read-only List.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import com.telsaria.taxi.mobile.driver.db.data.Statement

data class StatementsResponse(
        val statements: List<Statement>
)
