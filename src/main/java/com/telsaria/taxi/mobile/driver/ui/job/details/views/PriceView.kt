/*
 * Shows a job's driver and client prices, its main and additional payment methods, and a list of
 * price extras, all through one binding inflated at construction and exposed to callers.
 * bindPrices sets the price rows, their dividers and the payment rows from the given data. The two
 * listener setters attach or clear click handlers on the payment rows. bindPrices reads
 * hasOnClickListeners on each visible payment row again, so listeners and data can be set in
 * either order. The static updateExtras rebuilds the extras list from an IPrice, and hideExtras
 * collapses that section.
 */
package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ViewClickListener2
import app.resources.Price2
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsPriceBinding
import com.telsaria.taxi.mobile.driver.db.data.IPrice
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated into this layout when the view is constructed, so every row exists before the
     * setters, bindPrices or updateExtras touch it; callers can also reach the views directly
     * through this binding.
     */
    val binding: ViewJobDetailsPriceBinding = ViewJobDetailsPriceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hides the extras title, list and divider. updateExtras later sets only the title's
     * visibility, so after this call the list and divider stay hidden until something else shows
     * them again.
     */
    fun hideExtras() {
        binding.extraTitleTextView.visibility = View.GONE
        binding.extrasListLayout.visibility = View.GONE
        binding.addExtraDividerView.visibility = View.GONE
    }

    /**
     * setOnClickListener(null) does not reset clickability, so isClickable is set explicitly.
     * bindPrices reads additionalPaymentLayout.hasOnClickListeners() again to decide on both.
     */
    fun setAdditionalPaymentListener(listener: ((View) -> Unit)?) {
        binding.apply {

            additionalPaymentActionButton.visibility = if (listener != null) View.VISIBLE else View.GONE
            additionalPaymentLayout.run {
                isClickable = listener != null
                setOnClickListener(if (listener != null) ViewClickListener2(listener) else null)
            }
        }
    }

    /**
     * Same rule as the additional row: a null listener hides the action button and makes the row non-clickable.
     */
    fun setMainPaymentListener(listener: ((View) -> Unit)?) {
        binding.apply {
            mainPaymentActionButton.visibility = if (listener != null) View.VISIBLE else View.GONE
            mainPaymentLayout.run {
                isClickable = listener != null
                setOnClickListener(if (listener != null) ViewClickListener2(listener) else null)
            }
        }
    }

    /**
     * Returns the same binding it fills, so callers can keep working with it. A price row is shown
     * only when its price text is non-blank. A null PriceByStatus gives a blank price, so its row
     * is hidden, and a missing caption falls back to that row's default title string.
     */
    fun bindPrices(
        driverPrice: PriceByStatus?,
        clientPrice: PriceByStatus?,
        payments: List<PaymentType>,
        res: Resources
    ): ViewJobDetailsPriceBinding {
        binding.apply {
            val driverPriceVisible = !driverPrice?.price.isNullOrBlank()
            driverPriceLayout.visibility = if (driverPriceVisible) View.VISIBLE else View.GONE
            driverPriceTitleTextView.text = driverPrice?.caption ?: res.getString(R.string.jobDetails_payment_driverPriceTitle)
            driverPriceTextView.text = driverPrice?.price ?: ""

            val clientPriceVisible = !clientPrice?.price.isNullOrBlank()
            clientPriceLayout.visibility = if (clientPriceVisible) View.VISIBLE else View.GONE
            clientPriceTitleTextView.text = clientPrice?.caption ?: res.getString(R.string.jobDetails_payment_clientPriceTitle)
            clientPriceTextView.text = clientPrice?.price ?: ""

            // priceDivider needs both prices and pricesDivider at least one.
            priceDivider.visibility = if (driverPriceVisible && clientPriceVisible) View.VISIBLE else View.GONE
            pricesDivider.visibility = if (driverPriceVisible || clientPriceVisible) View.VISIBLE else View.GONE


            // The title depends on how many payments there are, not on which ones are flagged:
            // with two or more it uses the main-payment string, with one or none it uses the
            // pay-by string.
            mainPaymentTitleTextView.text = if (payments.size > 1)
                res.getString(R.string.jobDetails_payment_mainPayment) else
                res.getString(R.string.jobDetails_payment_payBy)

            // Only the first payment flagged as main is shown. With none, the row is hidden and its
            // action button is left as it was.
            val mainPayment = payments.firstOrNull { it.isMainPayment }
            if (mainPayment == null) {
                mainPaymentLayout.visibility = View.GONE
            } else {
                mainPaymentImageView.setImageResource(PaymentType.getIconByPaymentType(mainPayment.code))
                // isSplitPayment is nullable, and the run block turns null into false. In the
                // split case the text is formatted from the caption and the fare of the
                // clientPrice.prices entry whose paymentCode equals this payment's code, so that
                // list must be present and must hold such an entry.
                mainPaymentTextView.text = if (clientPrice?.isSplitPayment.run { this == true }) {
                    val fare = clientPrice!!.prices!!.first { it.paymentCode == mainPayment.code }.price
                    res.getString(R.string.jobDetails_payment_format, mainPayment.caption, fare)
                } else
                    mainPayment.caption

                // Button and row follow whether setMainPaymentListener attached a listener, so the order
                // of the two calls does not matter.
                mainPaymentActionButton.visibility = if (mainPaymentLayout.hasOnClickListeners()) View.VISIBLE else View.GONE
                mainPaymentLayout.isClickable = mainPaymentLayout.hasOnClickListeners()
                mainPaymentLayout.visibility = View.VISIBLE
            }

            additionalPaymentTitleTextView.text = res.getString(R.string.jobDetails_payment_additionalPayment)

            // Follows the same rules as the main row: the first payment flagged as additional is
            // used, and if there is none the row is hidden and its action button is left as it
            // was.
            val additionalPayment = payments.firstOrNull { it.isAdditionalPayment }
            if (additionalPayment == null) {
                additionalPaymentLayout.visibility = View.GONE
            } else {
                additionalPaymentImageView.setImageResource(PaymentType.getIconByPaymentType(additionalPayment.code))
                additionalPaymentTextView.text = if (clientPrice?.isSplitPayment.run { this == true }) {
                    val fare = clientPrice!!.prices!!.first { it.paymentCode == additionalPayment.code }.price
                    res.getString(R.string.jobDetails_payment_format, additionalPayment.caption, fare)
                } else
                    additionalPayment.caption

                // Derived again here from the listener setAdditionalPaymentListener left on the
                // row, so a listener set before or after this bind decides both the button and the
                // clickability.
                additionalPaymentActionButton.visibility = if (additionalPaymentLayout.hasOnClickListeners()) View.VISIBLE else View.GONE
                additionalPaymentLayout.isClickable = additionalPaymentLayout.hasOnClickListeners()
                additionalPaymentLayout.visibility = View.VISIBLE
            }
            // paymentDivider is shown only when both payment rows are visible.
            paymentDivider.visibility = if (mainPaymentLayout.visibility == View.VISIBLE && additionalPaymentLayout.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        return binding
    }

    companion object {

        /**
         * Fills the extras container with a row per price extra
         */
        @JvmStatic
        fun updateExtras(v: PriceView, price2: Price2, price: IPrice) {

            val r = v.resources
            val binding = v.binding

            val extrasList = binding.extrasListLayout
            val extrasTitle = binding.extraTitleTextView

            // Cleared first, so calling this again replaces the rows instead of appending
            // duplicates.
            extrasList.removeAllViews()
            extrasTitle.run {
                // The title is shown only when there is at least one extra. An empty extras list
                // leaves the container empty and the title gone.
                visibility = if (price.extras.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = r.getString(R.string.jobDetails_extrasList_title)
            }

            price.extras.forEach { extra ->
                val binding = View.inflate(v.context, R.layout.view__job_details_price_extra, null).apply {
                    findViewById<TextView>(R.id.extrasListView_extraDescription).text = extra.name
                    findViewById<TextView>(R.id.extrasListView_extraAmount).text = Price2.formatPrice(extra.amount)
                }
                extrasList.addView(binding)
            }
        }

        const val DEFAULT_VALUE = 0
    }
}
