/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here: the account
 * onboarding component. The real one opens Stripe's hosted onboarding form, authenticated with a
 * session secret from the manager's callback; that form is Stripe's web service, which can't be
 * had here, so the stand-in fetches the secret as the SDK does and shows a plain dialog saying the
 * form is not available. Closing it is the form's exit: the listener's onExit runs.
 */
package com.stripe.android.connect

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@PrivateBetaConnectSDK
class AccountOnboardingController(
    private val activity: FragmentActivity,
    private val manager: EmbeddedComponentManager,
    private val title: String?,
) {
    var listener: AccountOnboardingListener? = null

    fun show() {
        activity.lifecycleScope.launch {
            val secret = manager.fetchClientSecret()
            AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(title ?: "Stripe account onboarding")
                .setMessage(
                    if (secret == null) "No account session." else "Stripe's onboarding form is not available in this build."
                )
                .setPositiveButton("Close", null)
                .setOnDismissListener { listener?.onExit() }
                .show()
        }
    }
}

/** What the onboarding component reports back; onExit runs when the user closes the form. */
interface AccountOnboardingListener {
    fun onExit() {}
}
