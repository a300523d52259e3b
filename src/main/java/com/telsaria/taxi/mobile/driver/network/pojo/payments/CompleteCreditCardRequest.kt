/*
 * Wraps a string-to-string parameter map inside a nested transactionParams holder.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.payments

data class CompleteCreditCardRequest(val transactionParams: Params) {
    data class Params(val parameters: Map<String, String>)
}
