/*
 * Adds a suspend extension that starts a credit card transaction for the given id, sending only
 * the card from the params plus the chosen card payment type.
 */
package app.repository

import app.network.PaymentApi
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import com.telsaria.taxi.mobile.driver.db.data.enums.CardPaymentType
import com.telsaria.taxi.mobile.driver.network.pojo.payments.CreditCardInitiationRequest

suspend fun PaymentApi.creditCardInitiate(
    id: String,
    transactionParams: ContinuePaymentTransactionParams,
    cardType: CardPaymentType
) = initiateCreditCardTransaction(
    id,
    CreditCardInitiationRequest(
        transactionParams.card,
        cardType
    )
)
