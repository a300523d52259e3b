/*
 * Payment method codes, each with a string id identical to its constant name.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

enum class PaymentTypeCode(override val id: String) : IdEnum<String> {
    CASH("CASH"),
    CREDIT_CARD("CREDIT_CARD"),
    INVOICE("INVOICE"),
    POS("POS"),
    PREPAID("PREPAID"),
    QR_CODE("QR_CODE")
}
