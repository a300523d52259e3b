/*
 * Pairs a price string with a payment code read from JSON key paymentTypeCode.
 */
package com.telsaria.taxi.mobile.driver.db.data

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class PriceByPayment(
    val price: String,
    @field:SerializedName("paymentTypeCode")
    var paymentCode: String,
) : Serializable
