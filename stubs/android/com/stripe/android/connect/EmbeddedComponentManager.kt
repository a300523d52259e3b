/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here. The app calls only
 * onActivityCreate from MainActivity.onCreate, where the SDK registers the activity-result launchers
 * of its embedded components; the app's own account screen (ManageStripeFragment) loads the Connect
 * pages in a WebView, so the stand-in has nothing to register. The onboarding screen builds a
 * manager from the publishable key and the app's session-secret callback and opens the account
 * onboarding component from it (AccountOnboardingController).
 */
package com.stripe.android.connect

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

@PrivateBetaConnectSDK
class EmbeddedComponentManager(
    val publishableKey: String,
    /** Asked for a fresh account session secret each time a component opens. */
    val fetchClientSecret: suspend () -> String?,
) {

    /** The account onboarding component, shown over [activity]. */
    fun createAccountOnboardingController(activity: FragmentActivity, title: String? = null) =
        AccountOnboardingController(activity, this, title)

    companion object {
        /** Called from the host activity's onCreate, before it is started. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onActivityCreate(activity: ComponentActivity) {
        }
    }
}
