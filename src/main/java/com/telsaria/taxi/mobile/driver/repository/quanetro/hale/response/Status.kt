/*
 * Plain class, not a data class, so equals compares identity; ign and online default to 0.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

class Status(
    val mode: Int,
    val ign: Int = 0,
    val online: Int = 0
)
