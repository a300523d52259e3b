/*
 * Turns each PaymentState into updates of the job details price view. The two choice states show
 * the view and leave exactly one payment listener set, a price update rebinds prices and clears
 * both listeners without touching visibility, and Hidden only hides the view. Every branch except
 * Hidden binds the estimated and final prices with the payment types, then refreshes the extras
 * from the price.
 */
package app.loading

import androidx.core.view.isVisible
import com.telsaria.taxi.mobile.driver.ui.job.details.views.PriceView
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PaymentState
import pricing.PriceFormatterProvider as ExtrasProviders
import app.resources.Price2 as ExtrasOptions
import jobdetails.alerts.JobDetailsFragment
import jobdetails.alerts.PaymentListener

fun JobDetailsFragment.PriceStateHandler(): (PaymentState) -> Unit =
    { priceState ->
        when (priceState) {
            is PaymentState.MainPaymentChoice -> {
                val view = fullDetailsBinding.priceView
                view.isVisible = true

                view.setMainPaymentListener { onMainPaymentSelected(priceState) }

                // Precondition: price is non-null in this state; a null price throws
                // NullPointerException here, after the main listener is already set.
                val price = priceState.price!!

                // Clearing the additional listener leaves only the main choice active, even if an
                // earlier AdditionalPaymentChoice set it.
                view.setAdditionalPaymentListener(null)
                view.bindPrices(
                    priceState.estimatedPriceByStatus,
                    priceState.finalPriceByStatus,
                    price.paymentTypes,
                    view.resources
                )

                ExtrasProviders.getInstance()
                priceState.booking.extBooking
                PriceView.updateExtras(view, ExtrasOptions(), price)
            }
            is PaymentState.AdditionalPaymentChoice -> {
                val view = fullDetailsBinding.priceView
                view.isVisible = true

                view.setMainPaymentListener(null)
                // The additional listener is built from the fragment and this state; the main
                // listener is cleared just before, so only one is active.
                view.setAdditionalPaymentListener(PaymentListener(this, priceState))

                val price = priceState.price!!

                view.bindPrices(
                    priceState.estimatedPriceByStatus,
                    priceState.finalPriceByStatus,
                    price.paymentTypes,
                    view.resources
                )

                ExtrasProviders.getInstance()
                priceState.booking.extBooking
                PriceView.updateExtras(view, ExtrasOptions(), price)
            }
            is PaymentState.PriceUpdate -> {
                // Visibility is left unchanged, so a hidden view stays hidden; both listeners are
                // cleared, so no choice stays wired.
                val view = fullDetailsBinding.priceView
                view.setMainPaymentListener(null)
                view.setAdditionalPaymentListener(null)
                val price = priceState.price!!

                view.bindPrices(
                    priceState.estimatedPriceByStatus,
                    priceState.finalPriceByStatus,
                    price.paymentTypes,
                    view.resources
                )

                ExtrasProviders.getInstance()
                priceState.booking.extBooking
                PriceView.updateExtras(view, ExtrasOptions(), price)
            }
            is PaymentState.Hidden -> {
                fullDetailsBinding.priceView.isVisible = false
            }
        }
    }
