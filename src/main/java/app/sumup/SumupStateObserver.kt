/*
 * Turns sumup view model states into fragment UI and payment launches, and also serves as an
 * analytics callback and a 3DS2 starter choice, all behind one Function1. For screen states it
 * toggles the loading layout, message text and action button, or starts the external payment
 * activity with the payment data as extras. It can also check Bluetooth permissions and post a
 * follow-up state or a loading change back to the fragment's view model. The file-level
 * suppression lets it reach members that Kotlin visibility would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sumup

import android.content.Intent
import android.view.View
import providers.ComponentHolder as LayoutUtils
import app.common.PermissionUtils
import com.stripe.android.view.AuthActivityStarterHost as ChallengeHost
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.sumup.SumupFragment as BaseSumupFragment
import com.telsaria.taxi.mobile.driver.ui.sumup.BaseSumupViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory

/**
 * Dispatches by kind. 0 renders a sumup screen state on the fragment, 1 sends an analytics
 * request, and any other value returns a 3DS2 transaction starter. receiver and p1 must have the types each
 * branch casts to.
 */
class SumupStateObserver(
    val receiver: Any?,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any> {

    /**
     * Every branch returns Unit except the last one, whose transaction starter goes back to the caller.
     */
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = receiver as BaseSumupFragment
                val state = p1 as ScreenState
                // Loading hides the message and the button before it shows the loading layout, so
                // only the progress animation and the state's text stay visible.
                if (state is BaseSumupViewModel.State.Loading) {
                    val binding = fragment.binding
                    val loadingLayout = binding.loadingLayout
                    val messageView = binding.messageTextView
                    val actionButton = binding.actionButton
                    messageView.visibility = View.GONE
                    actionButton.visibility = View.GONE
                    loadingLayout.visibility = View.VISIBLE
                    binding.progressBar.startProgressAnimation()
                    binding.progressTitle.text = state.text
                    val result = kotlin.Unit
                    return result
                }
                if (state is BaseSumupViewModel.State.ReadyForPayment) {
                    val binding = fragment.binding
                    val loadingLayout = binding.loadingLayout
                    val messageView = binding.messageTextView
                    val actionButton = binding.actionButton
                    loadingLayout.visibility = View.GONE
                    // The title line is shown only when the state carries a title; otherwise it is
                    // set to GONE and takes no space in the layout.
                    when {
                        state.title != null -> {
                            messageView.visibility = View.VISIBLE
                            messageView.text = state.title
                        }
                        else -> {
                            messageView.visibility = View.GONE
                        }
                    }
                    actionButton.visibility = View.VISIBLE
                    actionButton.text = state.message
                    // Each render installs a new listener, which replaces whatever an earlier
                    // state set on the same button.
                    actionButton.setOnClickListener(BaseSumupFragment.SumupRetryClickListener(fragment))
                    val result = kotlin.Unit
                    return result
                }
                if (state is BaseSumupViewModel.State.StartPayment) {
                    val paymentData = state.paymentData
                    val intent = Intent()
                    // The target activity is addressed by its class name within the application
                    // context from LayoutUtils.appContext(), not through a class reference.
                    val context = LayoutUtils.appContext().applicationContext
                    intent.setClassName(context, "com.telsaria.taxi.mobile.driver.sumup.SumupPaymentActivity")
                    intent.putExtra("AFFILIATE_KEY", paymentData.affiliateKey)
                    intent.putExtra("TOKEN", paymentData.token)
                    intent.putExtra("AMOUNT", paymentData.amount)
                    intent.putExtra("CURRENCY", paymentData.currency)
                    intent.putExtra("JOB_ID", paymentData.jobId)
                    intent.putExtra("TRANSACTION_NUMBER", paymentData.transactionNumber)
                    intent.putExtra("TRANSACTION_TITLE", paymentData.transactionTitle)
                    // Email and phone are optional, and each is added only when non-null;
                    // return@also just ends the lambda.
                    paymentData.email?.also { p ->
                        intent.putExtra("EMAIL", p)
                        return@also
                    }
                    paymentData.phone?.also { p ->
                        intent.putExtra("PHONE", p)
                        return@also
                    }
                    fragment.sumupResultLauncher.launch(intent, null)
                    val result = kotlin.Unit
                    return result
                }
                // CheckPermissions gathers every Bluetooth permission that is not granted. For
                // example, with two permissions of which one is denied, denied ends with size 1
                // and PermissionsNotGranted is posted.
                if (state is BaseSumupViewModel.State.CheckPermissions) {
                    val permissions = fragment.bluetoothPermissions
                    val denied = ArrayList<String>()
                    val iterator = permissions.iterator()
                    while (iterator.hasNext()) {
                        val permission = iterator.next()
                        // requireContext is called once per permission and throws if the fragment
                        // is no longer attached.
                        if (PermissionUtils.isPermissionGranted(fragment.requireContext(), permission).not()) {
                            denied.add(permission)
                        }
                    }
                    if (denied.isEmpty().not()) {
                        fragment.viewModel.postState(BaseSumupViewModel.State.PermissionsNotGranted)
                        val result = kotlin.Unit
                        return result
                    }
                    // This path is also taken when the permission list is empty, because nothing
                    // can be denied.
                    fragment.viewModel.setLoading(false)
                    val result = kotlin.Unit
                    return result
                }
                // PermissionsNotGranted shows a fixed request message and a button whose listener
                // is a PermissionRequestClickListener for this fragment.
                if (state is BaseSumupViewModel.State.PermissionsNotGranted) {
                    val binding = fragment.binding
                    val loadingLayout = binding.loadingLayout
                    val messageView = binding.messageTextView
                    val actionButton = binding.actionButton
                    loadingLayout.visibility = View.GONE
                    messageView.visibility = View.VISIBLE
                    messageView.text = fragment.getString(R.string.sumup_requestPermissions_message)
                    actionButton.visibility = View.VISIBLE
                    actionButton.text = fragment.getString(R.string.sumup_requestPermissions_actionButton_title)
                    actionButton.setOnClickListener(BaseSumupFragment.PermissionRequestClickListener(fragment))
                    val result = kotlin.Unit
                    return result
                }
                // SumUpError shows the error's own message and a retry-titled button; that
                // button's listener receives the error state rather than the fragment.
                if (state is BaseSumupViewModel.State.SumUpError) {
                    val binding = fragment.binding
                    val loadingLayout = binding.loadingLayout
                    val messageView = binding.messageTextView
                    val actionButton = binding.actionButton
                    loadingLayout.visibility = View.GONE
                    messageView.visibility = View.VISIBLE
                    messageView.text = state.message
                    actionButton.visibility = View.VISIBLE
                    actionButton.text = fragment.getString(R.string.sumup_actionButton_retryTitle)
                    actionButton.setOnClickListener(BaseSumupFragment.SumupErrorClickListener(state))
                    val result = kotlin.Unit
                    return result
                }
                // Any ScreenState not matched above leaves the UI as it is.
                val result = kotlin.Unit
                return result
            }
            // Kind 1 sends a RadarSessionCreate analytics request through the receiver and does
            // not use p1.
            1 -> {
                val repository = receiver as com.stripe.android.networking.a_2
                // Every argument after the event keeps its default
                val request = repository.k.createRequest(
                    PaymentAnalyticsEvent.RadarSessionCreate
                )
                repository.i.executeAsync(request)
                val result = kotlin.Unit
                return result
            }
            else -> {
                val authenticator = receiver as com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2Authenticator
                // p1 is cast even when the Modern starter is chosen, so it must be a non-null
                // ChallengeHost in both cases.
                val host = p1 as ChallengeHost
                val launcher = authenticator.stripe3ds2CompletionLauncher
                // A completion launcher, when present, selects the Modern starter; without one,
                // the Legacy starter is built around the host.
                if (launcher != null) {
                    return com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionStarter.Modern(launcher)
                }
                return com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionStarter.Legacy(host)
            }
        }
    }
}
