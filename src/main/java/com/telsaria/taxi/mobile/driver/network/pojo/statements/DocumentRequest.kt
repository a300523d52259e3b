/*
 * Identifies a single document by its UUID for a request.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.statements

import java.util.UUID

data class DocumentRequest(val documentId: UUID)
