/*
 * Booking extension whose promise flag starts as true and is marked with Gson's Expose.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data

import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking

import com.google.gson.annotations.Expose as JsonFlag

class CylatraExtBooking : ExtBooking() {
    @JsonFlag
    val promise = true
}
