/*
 * Asks for reports by the UUID of one statement.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import java.util.UUID

data class ReportsRequest(
        val statementId: UUID
)
