/*
 * Every field is nullable, so a shift may lack any part, even its start or end snapshot.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class Shift(
    val snr: Int?,
    val dnr: Int?,
    val dname: String?,
    val did: String?,
    val start: ShiftData?,
    val end: ShiftData?,
    val osnr: Int?,
    val otnum: Int?
)
