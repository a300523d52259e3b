/*
 * Registers a bank account collection launcher on the owner's activity result registry when the
 * disposable effect runs, picking the instant debits or plain flow from the view model's args. The
 * registered launcher, client secret and options are wrapped in a collector stored on the view
 * model, and the returned disposable gets the same callback and view model.
 */
package app.driver.ui

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.collector.BankAccountCollector
import app.collector.Collector
import app.collector.InstantDebitsCallback
import app.collector.InstantDebitsCollector
import app.handler.BankAccountHandler
import app.handler.InstantDebitsHandler
import app.paymentoptions.PaymentOptionsFactory
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract

class BankAccountLauncherEffect(
    val viewModel: BankAccountViewModel,
    val launcher: ActivityResultRegistryOwner?,
    val callback: AppContainer
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val args = viewModel.args
        val instantDebits = args.instantDebits
        val clientSecret = args.clientSecret
        // A null owner fails here, before any launcher is registered.
        val context = this.launcher!!

        // Registers the result launcher that matches the current collection mode.
        val collector: Collector = if (instantDebits) {
            val options = args.options
            val handler = InstantDebitsHandler(this.viewModel)
            // Each flow registers under its own key, with a handler bound to the view model.
            val launcher = context.activityResultRegistry.register(
                "CollectBankAccountForInstantDebitsLauncher",
                CollectBankAccountContract(),
                InstantDebitsCallback(handler)
            )
            InstantDebitsCollector(launcher, clientSecret, options)
        } else {
            val handler = BankAccountHandler(this.viewModel)
            val launcher = context.activityResultRegistry.register(
                "CollectBankAccountLauncher",
                CollectBankAccountContract(),
                Collector.BankAccountCallback(handler)
            )
            // Unlike the instant debits flow, options are built from null rather than taken from
            // the args.
            val options = PaymentOptionsFactory.create(null)
            BankAccountCollector(launcher, clientSecret, options)
        }

        viewModel.collector = collector

        return BankAccountDisposable(this.callback, this.viewModel)
    }
}
