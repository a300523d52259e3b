/*
 * Pairs a statement UUID with a report UUID in one request.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import java.util.UUID

data class DocumentGenerateRequest(
        val statementId: UUID,
        val reportId: UUID
)
