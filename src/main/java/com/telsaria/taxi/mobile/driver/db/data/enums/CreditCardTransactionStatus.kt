/*
 * Card transaction outcomes keyed by string ids; REDIRECT_3DS_REQUIRED differs from the rest,
 * since its id is REDIRECT_REQUIRED rather than its constant name.
 */
package com.telsaria.taxi.mobile.driver.db.data.enums

/**
 * Different transaction statuses for credit card.
 */
enum class CreditCardTransactionStatus (
        override val id: String
) : IdEnum<String> {

    OK("OK"),
    REDIRECT_3DS_REQUIRED("REDIRECT_REQUIRED"),
    DECLINED("DECLINED"),
    FAILED("FAILED"),
    NO_REDIRECT_OCCURRED("NO_REDIRECT_OCCURRED")

}
