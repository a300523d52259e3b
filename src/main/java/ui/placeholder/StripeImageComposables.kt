/*
 * Exposes one value built by z0.a_2 from false, a fixed key and StripeImagePreview.
 */
package ui.placeholder

object StripeImageComposables {
    val stripeImageContent = z0.a_2(false, -1709284826, StripeImagePreview)
}
