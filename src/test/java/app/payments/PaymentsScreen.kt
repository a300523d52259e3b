package app.payments

import app.start.StartRun
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.statusflow.JobFlowRun
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.cylatra.ui.CylatraMainActivity
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import payments.PaymentsFragment

/**
 * The driver, logged in with the server's [settings] (payments on), opens the main screen's menu, then (when [open])
 * Pay rent (Payments with Stripe Connect on).
 */
class PaymentsScreen(val run: JobFlowRun, settings: JsonObject, open: Boolean = true) {
    val activity: CylatraMainActivity
    private val item = if (settings.has("stripeConnect")) R.string.mainMenuFragment_payments else R.string.mainMenuFragment_payRent

    init {
        settings.add("currency", JsonObject().apply { addProperty("code", "GBP"); addProperty("formatText", "£%s") })
        settings.add("driverSettings", JsonObject().apply {
            add("statuses", JsonArray().apply { add("ONLINE") }); addProperty("enablePayments", true)
        })
        run.serverSends("DriverSettingsUpdated", JsonObject().apply { add("settings", settings) })
        activity = run.mainScreen() as CylatraMainActivity
        StartRun.tap(activity.findViewById(R.id.menuButton))
        if (open) open()
    }

    /** The menu's payments item. */
    fun open() = run.tapText(activity, activity.getString(item))

    /** The payments screen's child screen shown under [tag], once its view is up. */
    fun <T : Fragment> child(tag: String): T {
        var found: T? = null
        run.await {
            val payments = activity.supportFragmentManager.fragments.firstOrNull { it is PaymentsFragment }
            @Suppress("UNCHECKED_CAST")
            found = payments?.childFragmentManager?.findFragmentByTag(tag)?.takeIf { it.view != null } as T?
            found != null
        }
        return found!!
    }

    fun awaitText(text: String, root: () -> View = { activity.window.decorView }) = run.await { find(root(), text) != null }

    /** Taps the view showing just [text] (or the clickable view that holds it). */
    fun tap(text: String) {
        awaitText(text)
        var view: View? = find(activity.window.decorView, text, exact = true)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        StartRun.tap(view)
    }

    private fun find(view: View, text: String, exact: Boolean = false): View? = when (view) {
        is EditText -> null
        is TextView -> view.takeIf { StartRun.seen(it) && if (exact) it.text.toString() == text else it.text.contains(text) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, exact) }
        else -> null
    }
}
