/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here: the opt-in marker of
 * the SDK's private-beta API, as MainActivity opts in to it.
 */
package com.stripe.android.connect

@RequiresOptIn(message = "Stripe Connect is in private beta.", level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class PrivateBetaConnectSDK
