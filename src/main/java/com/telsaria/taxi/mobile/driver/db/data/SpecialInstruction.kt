/*
 * Serializable named instruction with a UUID id and an optional value.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.UUID

data class SpecialInstruction(
        val id: UUID,
        val name: String,
        val value: String? = null
) : Serializable
