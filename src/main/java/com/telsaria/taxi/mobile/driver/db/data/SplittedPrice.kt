/*
 * One share of a price split by payment type. Each flag compares the stored code with the id of
 * one PaymentTypeCode entry.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeCode
import java.io.Serializable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes this field under the JSON key paymentTypeCode.
 */
data class SplittedPrice(@SerializedName(value = "paymentTypeCode") val paymentCode: String,
                         val price: BigDecimal) : Serializable {
    val isCashPayment: Boolean
        get() = paymentCode == PaymentTypeCode.CASH.id

    val isPOSPayment: Boolean
        get() = paymentCode == PaymentTypeCode.POS.id

    val isQrCodePayment: Boolean
        get() = paymentCode == PaymentTypeCode.QR_CODE.id
}
