/*
 * Builds a US bank account confirm request from its four inputs.
 */
package app.driver.ui

import kotlin.jvm.functions.Function4
import model.BankAccountDetails
import model.ConfirmRequest

class PaymentMethodFactory :
    Function4<String, String?, String?, BankAccountDetails?, ConfirmRequest> {
    override fun invoke(
        name: String,
        p1: String?,
        p2: String?,
        p3: BankAccountDetails?,
    ): ConfirmRequest {
        // The arguments are passed in a different order: details first, name third.
        return ConfirmRequest.UsBankAccount(p3, p1, name, p2)
    }
}
