/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here: the value of the
 * "setOnExit" setter message by which an embedded component asks the app to close it.
 */
package com.stripe.android.connect.webview.serialization

object SetOnExit {
    /** The shared value (app.stripe.StripeSetOnExitFactory hands it out). */
    @JvmStatic
    fun a(): SetOnExit = SetOnExit
}
