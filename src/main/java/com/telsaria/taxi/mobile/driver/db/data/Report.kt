/*
 * Serializable record pairing a file name with optional report and document ids.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.UUID

data class Report(
    val id: UUID?,
    val fileName: String,
    val documentId: UUID?
) : Serializable
