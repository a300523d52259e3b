/*
 * STAND-IN for Stripe Connect (com.stripe:connect), which is not served here: a message from an
 * embedded component's page that a setter (such as setOnExit) was called, with its value.
 */
package com.stripe.android.connect.webview.serialization

class SetterFunctionCalledMessage(val setter: String, val value: Any)
