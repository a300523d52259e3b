package app.payments

import app.start.StartRun
import android.view.View
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import payments.PaymentNewCardFragment
import payments.PaymentSavedCardsFragment
import stubs.backend.GatewayStandIn
import java.math.BigDecimal

/**
 * The driver opens Pay rent with a debt; the card saved earlier lists from the backend, and paying the debt with
 * a new card goes through the card gateway SDK to the gateway stand-in and the payment to the backend, which declines it:
 * the app shows it as failed.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentJobTest {
    @Test
    fun savedCardsListAndANewCardsPaymentIsDeclined() {
        val run = JobFlowRun()
        val gateway = GatewayStandIn.start()
        run.backend.setBalance(run.driverId, BigDecimal("-25"), BigDecimal("25"), BigDecimal.ZERO)
        run.backend.addCreditCard(run.driverId, JsonObject().apply { addProperty("number", "5555555555554444") })
        val screen = PaymentsScreen(run, JsonObject().apply {
            add("creditCardSettings", JsonObject().apply { addProperty("creditCardProviderType", "CUSTOM"); addProperty("cvcMandatoryType", "ALL_CARDS") })
        })
        // The debt, with the balance table under it; the driver pays it now.
        val debt = screen.child<androidx.fragment.app.Fragment>("FRAGMENT_DEBT_TAG").requireView()
        screen.awaitText(screen.activity.getString(R.string.payments_balance_table_balance, "£-25.00")) { debt }
        StartRun.tap(debt.findViewById<View>(R.id.payNowButton))

        // The saved card lists; the driver pays with another card.
        val saved = screen.child<PaymentSavedCardsFragment>("FRAGMENT_SAVED_CARDS_TAG")
        screen.awaitText("4444") { saved.requireView() }
        // the amount due reads as the amount, the pay button's caption apart
        assertEquals("£25.00", saved.binding.costTextView.text.toString())
        StartRun.tap(saved.binding.payWithAnotherCardButton)
        screen.child<PaymentNewCardFragment>("FRAGMENT_NEW_CARD_TAG").binding.apply {
            StartRun.type(cardNumberEditText, "4111 1111 1111 1111"); StartRun.type(monthEditText, "12"); StartRun.type(yearEditText, "30")
            StartRun.type(cvcEditText, "123"); StartRun.type(cardHolderEditText, "DEMO DRIVER")
            run.await { confirmButton.hasOnClickListeners() }
            StartRun.tap(confirmButton)
        }
        screen.awaitText(screen.activity.getString(R.string.payments_card_failed_to_payment))
        assertTrue(gateway.log.single().contains("4111111111111111"))
        assertTrue(run.backend.log.any { it.startsWith("payment/makePayment") })
        gateway.stop()
    }
}

/** With the backend taking cards: the saved card pays the debt and the driver is told so. */
@RunWith(RobolectricTestRunner::class)
class SavedCardPaysTheDebtTest {
    @Test
    fun theSavedCardPaysTheDebt() {
        val run = JobFlowRun()
        run.backend.setBalance(run.driverId, BigDecimal("-25"), BigDecimal("25"), BigDecimal.ZERO)
        run.backend.addCreditCard(run.driverId, JsonObject().apply { addProperty("number", "5555555555554444") })
        run.backend.setAcceptingCards(true)
        val screen = PaymentsScreen(run, JsonObject())
        StartRun.tap(screen.child<androidx.fragment.app.Fragment>("FRAGMENT_DEBT_TAG").requireView().findViewById<View>(R.id.payNowButton))
        val saved = screen.child<PaymentSavedCardsFragment>("FRAGMENT_SAVED_CARDS_TAG")
        screen.awaitText("4444") { saved.requireView() }
        StartRun.tap(saved.binding.cardsRecyclerView.getChildAt(0))
        StartRun.tap(saved.binding.payButton)
        run.await("the debt paid") { ShadowToast.getTextOfLatestToast() == screen.activity.getString(R.string.payments_toast_debt_pay_successful_title) }
    }
}
