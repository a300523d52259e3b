/*
 * Describes one payment method on a booking: display name, code, amount, main or additional kind,
 * plus an in-car flag, captions, terminal type and Settings. The is-properties compare code with
 * PaymentTypeCode ids, or kind with PaymentTypeKind. Equality and hashing use code alone, so two
 * instances that differ only in amount or kind count as equal. The companion maps a code string to
 * a drawable icon.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTerminalType
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeCode
import com.telsaria.taxi.mobile.driver.db.data.enums.PaymentTypeKind
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.io.Serializable
import java.math.BigDecimal
import java.util.UUID

/**
 * Only the five annotated properties carry Gson's Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would leave out name, code, amount and kind.
 */
class PaymentType(
    val name: String,
    val code: String,
    var amount: BigDecimal,
    var kind: PaymentTypeKind = PaymentTypeKind.MAIN,
    @BookingContinuation
    val payInCar: Boolean,
    @BookingContinuation
    val finishCaption: String?,
    @BookingContinuation
    val jobDetailsCaption: String,
    @BookingContinuation
    val terminalType: PaymentTerminalType?,
    @BookingContinuation
    val settings: Settings,
) : Serializable {
    companion object {
        /**
         * Codes not listed here, PREPAID among them, get the online icon.
         */
        fun getIconByPaymentType(paymentTypeCode: String): Int {
            return when (paymentTypeCode) {
                PaymentTypeCode.CASH.id -> R.drawable.ic_payment_cash
                PaymentTypeCode.CREDIT_CARD.id -> R.drawable.ic_payment_credit_card
                PaymentTypeCode.POS.id -> R.drawable.ic_payment_terminal
                PaymentTypeCode.INVOICE.id -> R.drawable.ic_payment_invoice
                PaymentTypeCode.QR_CODE.id -> R.drawable.ic_payment_qr_code
                else -> R.drawable.ic_payment_online
            }
        }
    }

    /**
     * allowSelect defaults from allowChange, so Settings(allowChange = false) gives
     * AllowSelect(false) with a null message unless allowSelect is passed.
     */
    open class Settings(
        val allowChange: Boolean = true,
        val allowSelect: AllowSelect = AllowSelect(allowChange),
        val allowedAfterStopCompleted: UUID? = null,
    ) : Serializable {
        open class AllowSelect(val allowed: Boolean, val message: String? = null) : Serializable
    }

    /**
     * An empty jobDetailsCaption falls back to name.
     */
    val caption: String
        get() = if (jobDetailsCaption.isNotEmpty()) jobDetailsCaption else name

    val isPrepaidPayment: Boolean
        get() = code == PaymentTypeCode.PREPAID.id

    val isCreditCardPayment: Boolean
        get() = code == PaymentTypeCode.CREDIT_CARD.id

    val isPOSPayment: Boolean
        get() = code == PaymentTypeCode.POS.id

    val isInvoicePayment: Boolean
        get() = code == PaymentTypeCode.INVOICE.id

    val isCashPayment: Boolean
        get() = code == PaymentTypeCode.CASH.id

    val isQrCodePayment: Boolean
        get() = code == PaymentTypeCode.QR_CODE.id

    val isMainPayment: Boolean
        get() = kind == PaymentTypeKind.MAIN

    val isAdditionalPayment: Boolean
        get() = kind == PaymentTypeKind.ADDITIONAL

    // Payment types are identified by their code only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PaymentType
        return code == other.code
    }

    /**
     * Hashing code matches equals, so a set of PaymentType keeps one entry per code.
     */
    override fun hashCode(): Int = code.hashCode()
}
