/*
 * Immutable value pairing a Long serial number with model and version strings.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class Proxy(
    val serial: Long,
    val model: String,
    val version: String
)
