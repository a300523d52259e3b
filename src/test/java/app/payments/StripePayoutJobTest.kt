package app.payments

import app.start.StartRun
import android.widget.TextView
import app.payments.actions.StripeBalanceFragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * With Stripe Connect on, Settings -> Stripe Connect -> Create asks the backend for an account session and opens
 * Stripe's onboarding form; then Payments shows the Stripe balance from the backend, the debt is paid from it, and a
 * payout of the rest goes through.
 */
@RunWith(RobolectricTestRunner::class)
class StripePayoutJobTest {
    @Test
    fun onboardingOpensThenTheDebtIsPaidFromTheStripeBalanceAndTheRestPaidOut() {
        val run = JobFlowRun()
        run.backend.setBalance(run.driverId, BigDecimal("-30"), BigDecimal("30"), BigDecimal("80"))
        val screen = PaymentsScreen(run, JsonObject().apply {
            add("stripeConnect", JsonObject().apply {
                addProperty("enabled", true); addProperty("accountId", "acct_demo"); addProperty("instantPayoutCommissionAmount", 1)
                addProperty("allowRegistration", true); addProperty("publicKey", "pk_test_demo")
            })
        }, open = false)
        val activity = screen.activity
        // the menu's Settings -> Stripe Connect -> Create
        run.tapText(activity, activity.getString(R.string.mainMenuFragment_settings))
        run.tapText(activity, activity.getString(R.string.settingsFragment_stripeConnect))
        // the screen checks the account with the backend behind a progress cover first
        run.await("the account checked") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            activity.findViewById<android.view.View>(R.id.mainActivity_progress)?.isShown != true
        }
        run.tapText(activity, "Create")
        // the app asks the backend for an account session and opens Stripe's onboarding form with it
        run.await("the session") { run.backend.log.any { it.startsWith("payment/stripeConnect/session") } }
        run.awaitText(activity, "Stripe's onboarding form is not available in this build.")
        run.tapText(activity, "Close")
        // closed unfinished, the form leaves the account without a payout method: the screen says so
        run.awaitText(activity, activity.getString(R.string.stripeRegistrationFragment_registryError))
        // back (the device's back key) to the settings, then to the menu, and Payments
        activity.onBackPressedDispatcher.onBackPressed()
        run.awaitText(activity, activity.getString(R.string.settingsFragment_stripeConnect))
        activity.onBackPressedDispatcher.onBackPressed()
        screen.open()

        fun stripeBalance() = screen.child<StripeBalanceFragment>("FRAGMENT_STRIPE_BALANCE_TAG").requireView()
        run.await { stripeBalance().findViewById<TextView>(R.id.stripeBalance).text.contains("£80") }
        // the debt first, paid from the Stripe balance picked on the next screen
        StartRun.tap(stripeBalance().findViewById<android.view.View>(R.id.payDebtButton))
        run.tapText(activity, activity.getString(R.string.payments_choice_debt_payment_stripe_connect))
        screen.tap("Pay debt")
        run.await("the debt paid") { run.backend.log.any { it.startsWith("payment/stripeConnect/debit") } }
        run.await { stripeBalance().findViewById<TextView>(R.id.stripeBalance).text.contains("£50") }
        StartRun.tap(stripeBalance().findViewById<android.view.View>(R.id.requestPayoutButton))
        val action = screen.child<androidx.fragment.app.Fragment>("FRAGMENT_REQUEST_PAYOUT_TAG").requireView().findViewById<android.view.View>(R.id.actionButton)
        run.await { action.hasOnClickListeners() }
        StartRun.tap(action)
        screen.tap(screen.activity.getString(R.string.common_ok))
        // The payments screen reloads the balance from the backend: the Stripe balance is paid out.
        run.await { stripeBalance().findViewById<TextView>(R.id.stripeBalance).text.toString() == "£0.00" }
        // The whole Stripe balance left, by the standard payout (the instant one is not ticked).
        assertEquals(listOf("50", "STANDARD"), run.backend.log.single { it.startsWith("payment/stripeConnect/payout") }
            .substringAfter(' ').let { com.google.gson.JsonParser.parseString(it).asJsonObject }.let { listOf(it["amount"].asString, it["method"].asString) })
    }
}
