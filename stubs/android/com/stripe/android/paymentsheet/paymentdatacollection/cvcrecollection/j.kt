/*
 * Stand-in: a Stripe SDK view action of the CVC recollection screen under its short name in a Stripe build
 * newer than the served 20.47.3 (no served Stripe artifact holds it). The Stripe branch of the app's merged
 * lambda app.settings.DeviceTypeProvider hands b_2 to the screen's action handler.
 */
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

sealed interface j {
    object b_2 : j
}
