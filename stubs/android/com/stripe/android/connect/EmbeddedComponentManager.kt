/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here. The app calls only
 * onActivityCreate from MainActivity.onCreate, where the SDK registers the activity-result launchers
 * of its embedded components; the app's own account screen (ManageStripeFragment) loads the Connect
 * pages in a WebView, so the stand-in has nothing to register.
 */
package com.stripe.android.connect

import androidx.activity.ComponentActivity

@PrivateBetaConnectSDK
class EmbeddedComponentManager private constructor() {
    companion object {
        /** Called from the host activity's onCreate, before it is started. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun onActivityCreate(activity: ComponentActivity) {
        }
    }
}
