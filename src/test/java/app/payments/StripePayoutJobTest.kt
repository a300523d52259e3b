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
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** J12: with Stripe Connect on, Pay rent shows the Stripe balance from the backend, and a payout of it goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StripePayoutJobTest {
    @Test
    fun stripeBalanceShowsAndAPayoutIsRequested() {
        val run = JobFlowRun()
        run.backend.setBalance(run.driverId, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal("80"))
        val screen = PaymentsScreen(run, JsonObject().apply {
            add("stripeConnect", JsonObject().apply {
                addProperty("enabled", true); addProperty("accountId", "acct_demo"); addProperty("instantPayoutCommissionAmount", 1)
            })
        })
        val balance = screen.child<StripeBalanceFragment>("FRAGMENT_STRIPE_BALANCE_TAG").requireView()
        run.await { balance.findViewById<TextView>(R.id.stripeBalance).text.contains("£80") }
        StartRun.tap(balance.findViewById<android.view.View>(R.id.requestPayoutButton))
        val action = screen.child<androidx.fragment.app.Fragment>("FRAGMENT_REQUEST_PAYOUT_TAG").requireView().findViewById<android.view.View>(R.id.actionButton)
        run.await { action.hasOnClickListeners() }
        StartRun.tap(action)
        screen.tap(screen.activity.getString(R.string.common_ok))
        // The payments screen reloads the balance from the backend: the Stripe balance is paid out.
        run.await { screen.child<StripeBalanceFragment>("FRAGMENT_STRIPE_BALANCE_TAG").requireView()
            .findViewById<TextView>(R.id.stripeBalance).text.toString() == "£0.00" }
        // The whole Stripe balance, by the standard payout (the instant one is not ticked).
        assertEquals(listOf("80", "STANDARD"), run.backend.log.single { it.startsWith("payment/stripeConnect/payout") }
            .substringAfter(' ').let { com.google.gson.JsonParser.parseString(it).asJsonObject }.let { listOf(it["amount"].asString, it["method"].asString) })
    }
}
