/*
 * Pairs an Int time with the tots list of Ints; neither may be null.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response

data class ShiftData(
    val time: Int,
    val tots: List<Int>
)
