/*
 * Holds a licence type with an optional number and expiration date.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import java.util.Date

data class License(val type: String,
                        val number: String?,
                        val expirationDate: Date?): Serializable
