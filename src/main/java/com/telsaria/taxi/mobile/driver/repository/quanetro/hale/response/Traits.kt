/*
 * Holds only a serial number and model, like Proxy but without version.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class Traits(
    val serial: Long,
    val model: String
)
