/*
 * Holds a job's client and driver prices per status, the total and its split across payment types,
 * and works out which payment types are in use and which may still be chosen. Every derived
 * property reads the mutable paymentTypes and settings again on each access, so changes show at
 * once. mainPaymentType throws when no type is flagged main, and several other properties go
 * through it.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.QuanetroMode
import com.google.gson.annotations.Expose as c_2
import java.io.Serializable
import java.math.BigDecimal

class Price(
    @field:c_2
    val clientPrice: List<PriceByStatus>,

    @field:c_2
    val driverPrice: List<PriceByStatus>,

    @field:c_2
    var totalPrice: BigDecimal,

    var totalPriceSplit: List<SplittedPrice>?,

    override var paymentTypes: List<PaymentType>,
    override var extras: List<PriceExtra>,

    @field:c_2
    var hardwareMeterPrice: BigDecimal?,

    @field:c_2
    var posPaid: Boolean,

    @field:c_2
    var quanetroMode: QuanetroMode?,

    @field:c_2
    var settings: Settings,
) : IPrice, Serializable {

    open class Settings(
        val extrasSettings: ExtrasSettings,

        val availablePaymentTypes: List<PaymentType>,

        @field:c_2
        var showSplitPaymentReminder: Boolean = true,
    ) : Serializable {

        open class ExtrasSettings(

            val allowAdd: Boolean,

            val extraTemplates: List<PriceExtraTemplate>,

            ) : Serializable
    }

    /**
     * Types the main payment could switch to: every available type except the current main one,
     * matched by code.
     */
    val availableMainPaymentTypes: List<PaymentType>
        get() {
            return settings.availablePaymentTypes.filter {
                it.code != mainPaymentType.code
            }
        }

    /**
     * A single posPaid flag covers all POS payments, so this and isAnyPaymentPOSAlreadyPaid are
     * never both true.
     */
    fun isAnyPaymentUnpaidPOS(): Boolean
        = paymentTypes.any { it.isPOSPayment && !posPaid }

    val isAnyPaymentPOSAlreadyPaid: Boolean
        get() = paymentTypes.any { it.isPOSPayment && posPaid }

    val isAnyPaymentCash: Boolean
        get() = paymentTypes.any { it.isCashPayment }

    fun isAnyPaymentQrCode(): Boolean
        = paymentTypes.any { it.isQrCodePayment }

    /**
     * A main plus an additional payment type gives a size of 2, which counts as split.
     */
    val isSplitPayment: Boolean
        get() = paymentTypes.size > 1

    val posPayment: PaymentType?
        get() = paymentTypes.firstOrNull { it.isPOSPayment }

    /**
     * When split, totalPriceSplit must be non-null and hold a "POS" entry, or this throws;
     * otherwise the whole total is the POS price.
     */
    fun posPrice(): BigDecimal =
        if (isSplitPayment) totalPriceSplit!!.first { it.paymentCode == "POS" }.price
        else totalPrice

    /**
     * Same rule as posPrice, using the "QR_CODE" entry of the split.
     */
    fun qrCodePrice(): BigDecimal =
        if (isSplitPayment) totalPriceSplit!!.first { it.paymentCode == "QR_CODE" }.price
        else totalPrice

    val mainPaymentType: PaymentType get() = paymentTypes.first { it.isMainPayment }

    val additionalPaymentType: PaymentType? get() = paymentTypes.firstOrNull { it.isAdditionalPayment }

    val availableAdditionalPaymentTypes: List<PaymentType>
        get() = settings.availablePaymentTypes.filter {
            // Excludes both the current main and the current additional type.
            it.code != mainPaymentType.code && it.code != additionalPaymentType?.code
        }

    /**
     * Changing the main type needs its own allowChange, another available type, and no additional
     * payment set.
     */
    val isChangeMainPaymentTypeAvailable: Boolean
        get() = mainPaymentType.settings.allowChange
                && availableMainPaymentTypes.isNotEmpty()
                && additionalPaymentType == null

    val isChangeAdditionalPaymentAvailable: Boolean get() =
        additionalPaymentType?.let { it.settings.allowChange && availableAdditionalPaymentTypes.isNotEmpty() } == true

    /**
     * The reminder needs a split payment, the setting on, a pay-in-car type, and a non-empty split
     * list.
     */
    val isShowSplitPaymentReminderRequired: Boolean
        get() = isSplitPayment && settings.showSplitPaymentReminder
                && paymentTypes.any { it.payInCar } && totalPriceSplit?.isNotEmpty() == true

    /**
     * Returns the first entry for the status, or null if none.
     */
    fun getClientPrice(status: JobStatus): PriceByStatus? = clientPrice.firstOrNull { it.status == status }

    fun getDriverPrice(status: JobStatus): PriceByStatus? = driverPrice.firstOrNull { it.status == status }
}
