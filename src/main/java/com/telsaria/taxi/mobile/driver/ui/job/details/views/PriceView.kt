package com.telsaria.taxi.mobile.driver.ui.job.details.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.MainPaymentAction
import app.common.ViewClickListener2
import app.resources.Price2
import jobdetails.alerts.AppContainer
import com.telsaria.taxi.mobile.driver.databinding.ViewJobDetailsPriceBinding
import com.telsaria.taxi.mobile.driver.db.data.IPrice
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.db.data.PriceByStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

/**
 * Price block for job details. bindPrices sets rows from data, and the two listener setters
 * control which payment rows react to taps.
 */
class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout's views straight to this view, so binding
     * fields are its children.
     */
    val binding: ViewJobDetailsPriceBinding = ViewJobDetailsPriceBinding.inflate(LayoutInflater.from(context), this)

    fun hideExtras() {
        binding.n.visibility = View.GONE
        binding.o.visibility = View.GONE
        binding.b.visibility = View.GONE
    }

    /**
     * setOnClickListener(null) does not reset clickability, so isClickable is set explicitly.
     * bindPrices reads e.hasOnClickListeners() again to decide on c and e.
     */
    fun setAdditionalPaymentListener(listener: AppContainer?) {
        binding.apply {

            c.visibility = if (listener != null) View.VISIBLE else View.GONE
            e.run {
                isClickable = listener != null
                setOnClickListener(if (listener != null) ViewClickListener2(listener) else null)
            }
        }
    }

    /**
     * Same rule as the additional row: a null listener hides p and makes r non-clickable.
     */
    fun setMainPaymentListener(listener: MainPaymentAction?) {
        binding.apply {
            p.visibility = if (listener != null) View.VISIBLE else View.GONE
            r.run {
                isClickable = listener != null
                setOnClickListener(if (listener != null) ViewClickListener2(listener) else null)
            }
        }
    }

    /**
     * Returns the same binding so callers can keep adjusting it. A null or blank price hides its
     * row. A missing caption falls back to a string resource.
     */
    fun bindPrices(
        driverPrice: PriceByStatus?,
        clientPrice: PriceByStatus?,
        payments: List<PaymentType>,
        res: Resources
    ): ViewJobDetailsPriceBinding {
        binding.apply {
            val driverPriceVisible = !driverPrice?.price.isNullOrBlank()
            k.visibility = if (driverPriceVisible) View.VISIBLE else View.GONE
            m.text = driverPrice?.caption ?: res.getString(R.string.jobDetails_payment_driverPriceTitle)
            l.text = driverPrice?.price ?: ""

            val clientPriceVisible = !clientPrice?.price.isNullOrBlank()
            h.visibility = if (clientPriceVisible) View.VISIBLE else View.GONE
            j.text = clientPrice?.caption ?: res.getString(R.string.jobDetails_payment_clientPriceTitle)
            i.text = clientPrice?.price ?: ""

            // v needs both prices and w needs at least one, so one price alone shows w but not v.
            v.visibility = if (driverPriceVisible && clientPriceVisible) View.VISIBLE else View.GONE
            w.visibility = if (driverPriceVisible || clientPriceVisible) View.VISIBLE else View.GONE


            // With more than one payment type the heading names the main payment; otherwise it is
            // a plain "pay by" title.
            t.text = if (payments.size > 1)
                res.getString(R.string.jobDetails_payment_mainPayment) else
                res.getString(R.string.jobDetails_payment_payBy)

            // Only the first payment flagged as main is shown. With none, r is hidden and p is
            // left as it was.
            val mainPayment = payments.firstOrNull { it.isMainPayment }
            if (mainPayment == null) {
                r.visibility = View.GONE
            } else {
                q.setImageResource(PaymentType.getIconByPaymentType(mainPayment.code))
                // isSplitPayment is nullable, so null counts as not split. When split, prices must
                // be non-null and hold an entry for this payment code. Otherwise !! or first()
                // throws.
                s.text = if (clientPrice?.isSplitPayment.run { this == true }) {
                    val fare = clientPrice!!.prices!!.first { it.paymentCode == mainPayment.code }.price
                    res.getString(R.string.jobDetails_payment_format, mainPayment.caption, fare)
                } else
                    mainPayment.caption

                // p and r follow whether setMainPaymentListener attached a listener, so the order
                // of the two calls does not matter.
                p.visibility = if (r.hasOnClickListeners()) View.VISIBLE else View.GONE
                r.isClickable = r.hasOnClickListeners()
                r.visibility = View.VISIBLE
            }

            g.text = res.getString(R.string.jobDetails_payment_additionalPayment)

            val additionalPayment = payments.firstOrNull { it.isAdditionalPayment }
            if (additionalPayment == null) {
                e.visibility = View.GONE
            } else {
                d.setImageResource(PaymentType.getIconByPaymentType(additionalPayment.code))
                f.text = if (clientPrice?.isSplitPayment.run { this == true }) {
                    val fare = clientPrice!!.prices!!.first { it.paymentCode == additionalPayment.code }.price
                    res.getString(R.string.jobDetails_payment_format, additionalPayment.caption, fare)
                } else
                    additionalPayment.caption

                c.visibility = if (e.hasOnClickListeners()) View.VISIBLE else View.GONE
                e.isClickable = e.hasOnClickListeners()
                e.visibility = View.VISIBLE
            }
            // u is shown only when both payment rows are visible.
            u.visibility = if (r.visibility == View.VISIBLE && e.visibility == View.VISIBLE) View.VISIBLE else View.GONE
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

            val extrasList = binding.o
            val extrasTitle = binding.n

            extrasList.removeAllViews()
            extrasTitle.run {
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
